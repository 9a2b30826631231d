/*
 * Suspend login callback that writes only the success flag into the shared AtomicReference; the
 * user and error message are ignored.
 */
package com.welsalia.common

import com.welsalia.common.data.bean.User
import java.util.concurrent.atomic.AtomicReference

/**
 * 设备号登录的回调：记下是否登录成功
 */
class DeviceNumLoginResultCallback(
    private val loginSuccess: AtomicReference<Boolean?>
) : suspend (Boolean, User?, String?) -> Unit {
    override suspend fun invoke(success: Boolean, user: User?, errMsg: String?) {
        loginSuccess.set(success)
    }
}
