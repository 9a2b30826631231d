/*
 * Re-applies a device shield type saved in shared preferences, resolving the Application through
 * Koin. Any failure is logged and returned as a failed Result.
 */
package com.welsalia.common

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger
import org.koin.java.KoinJavaComponent
import prefs.sharedPrefs

class DeviceShieldTask : suspend (CoroutineScope) -> Result<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Result<Unit> =
        runCatching {
            val application: Application = KoinJavaComponent.get(Application::class.java, null, null)
            val shieldType = application.sharedPrefs()
                .getString("lastDeviceShieldType", null)
            // Nothing is shielded when no type has been stored under this key.
            if (shieldType != null) {
                AhzyCommonManager.shieldDevice(shieldType)
            }
        }.onFailure {
            AppLogger.logError("shieldDevice error: ${it.message}")
        }
}
