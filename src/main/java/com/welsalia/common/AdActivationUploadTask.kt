/*
 * Reports an app activation: when AuditChecker says ad option info is missing, it logs and uploads
 * a store ACTIVATION event with no payload, otherwise the store ad plugin reports instead.
 */
package com.welsalia.common

import com.welsalia.common.util.AuditChecker
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger

class AdActivationUploadTask : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (AuditChecker.isAdOptionInfoMissing()) {
            AppLogger.log("storeAdvertisingUserActiveUpload")
            AhzyCommonManager.uploadStoreEvent("ACTIVATION", null)
        } else {
            // A track id of 0 means none is known
            val trackId = if (AuditChecker.userTrackId != 0L) AuditChecker.userTrackId else null
            // The ?. call skips the report when no plugin is set.
            AhzyCommonManager.storeAdPlugin?.report(trackId)
        }
    }
}
