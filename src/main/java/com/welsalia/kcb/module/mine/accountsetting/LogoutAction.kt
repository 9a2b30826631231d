/*
 * Makes AhzyCommonManager.logout callable as a suspending function object.
 */
package com.welsalia.kcb.module.mine.accountsetting

import com.welsalia.common.AhzyCommonManager

class LogoutAction {
    suspend operator fun invoke() {
        AhzyCommonManager.logout()
    }
}
