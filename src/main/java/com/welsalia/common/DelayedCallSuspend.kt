/*
 * Waits the given milliseconds, then calls AhzyCommonManager.resumeBgSplash, unless cancelled
 * first.
 */
package com.welsalia.common

import kotlinx.coroutines.delay

internal class DelayedCallSuspend(
    private val timeMillis: Long
) {
    suspend operator fun invoke() {
        delay(timeMillis)
        AhzyCommonManager.resumeBgSplash()
    }
}
