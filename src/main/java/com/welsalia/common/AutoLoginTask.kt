/*
 * Runs a startup login step that returns a Result. A logged-in user only gets a token refresh.
 * Otherwise, a device-number login is tried, but only when the config enables it and the last
 * login type was unknown or device-number. Any thrown error is logged and captured in the Result.
 */
package com.welsalia.common

import com.welsalia.common.data.bean.LoginType
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger

class AutoLoginTask(
    private val application: AhzyApplication
) : suspend (CoroutineScope) -> Result<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Result<Unit> =
        runCatching {
            if (AhzyCommonManager.isLoggedIn(application)) {
                AhzyCommonManager.refreshTokenIfExpired()
            } else if (AhzyCommonManager.config.loginByDeviceIDEnable) {
                // Fall back to device-number login when no other login type was used last
                if (AhzyCommonManager.getLastLoginType() == LoginType.UNKNOWN || AhzyCommonManager.getLastLoginType() == LoginType.DEVICE_NUM) {
                    // A failed login reported through this callback is only logged. The task's
                    // Result stays successful unless something throws.
                    AhzyCommonManager.deviceNumLogin { success, data, errMsg ->
                        if (!success) {
                            AppLogger.logError("deviceNumLogin fail: $errMsg")
                        }
                    }
                }
            }
        }.onFailure {
            AppLogger.logError("autoLogin error: ${it.message}")
        }
}
