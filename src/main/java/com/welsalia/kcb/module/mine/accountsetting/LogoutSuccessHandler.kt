/*
 * After a successful logout, posts LogoutSuccessEvent on the default EventBus, then exits the
 * fragment's activity.
 */
package com.welsalia.kcb.module.mine.accountsetting

import events.LogoutSuccessEvent
import org.greenrobot.eventbus.EventBus

class LogoutSuccessHandler(
    private val fragment: AccountSettingFragment
) {
    suspend operator fun invoke() {
        EventBus.getDefault().post(LogoutSuccessEvent())
        fragment.exitActivity()
    }
}
