/*
 * Runs the home task at once when AuditChecker reports shielded. Otherwise it calls requireVipThen
 * with the fragment's VIP launcher and context, passing launch of the home task as the follow-up.
 */
package com.welsalia.kcb.module.main.home

import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.util.AuditChecker

class VipCheckLambda(private val fragment: HomeFragment) : () -> Unit {
    override operator fun invoke() {
        if (AuditChecker.isShielded()) {
            HomeFragment.launchHomeTask(fragment)
        } else {
            AhzyVipFragment.VipGate.requireVipThen(
                fragment.vipLauncher,
                fragment.requireContext()
            ) {
                HomeFragment.launchHomeTask(fragment)
            }
        }
    }
}
