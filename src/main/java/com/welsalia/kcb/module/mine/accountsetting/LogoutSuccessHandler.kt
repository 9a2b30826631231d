package com.welsalia.kcb.module.mine.accountsetting

import events.LogoutSuccessEvent
import u4.c_2

class LogoutSuccessHandler(
    private val fragment: AccountSettingFragment
) {
    suspend operator fun invoke() {
        c_2.b().e(LogoutSuccessEvent())
        fragment.exitActivity()
    }
}
