/*
 * Suspend callable that passes its track id to the store ad plugin and is skipped when no plugin
 * is set.
 */
package com.welsalia.common

private class TrackEventLambda(private val trackId: Long?) {
    suspend operator fun invoke() {
        AhzyCommonManager.storeAdPlugin?.trackEvent(trackId)
    }
}
