/*
 * Callable that sends the given fragment to login when the common manager reports the user not
 * enabled, and otherwise does nothing.
 */
package com.welsalia.common.module.mine

import com.welsalia.common.AhzyCommonManager
import com.welsalia.kcb.module.mine.MineFragment

class LoginCheckLambda(val context: MineFragment) : () -> Unit {
    override fun invoke() {
        val isEnable = AhzyCommonManager.isUserEnabled(context.requireContext())
        if (!isEnable) {
            context.navigateToLogin()
        }
    }
}
