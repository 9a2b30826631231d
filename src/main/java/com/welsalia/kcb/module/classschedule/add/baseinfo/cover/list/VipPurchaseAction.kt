/*
 * Stores the current user in the list view model, then passes the fragment's shared VIP observer
 * to the VIP gate. The list refreshes only when the gate's callback runs.
 */
package com.welsalia.kcb.module.classschedule.add.baseinfo.cover.list

import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.module.mine.vip.AhzyVipFragment

internal class VipPurchaseAction(private val fragment: ClassScheduleCoverListFragment) : () -> Unit {
    override fun invoke() {
        val listViewModel = fragment.viewModel
        listViewModel.userLiveData.value = AhzyCommonManager.getCurrentUser(listViewModel.app)
        AhzyVipFragment.VipGate.requireVipThen(fragment.vipObserver.value, fragment.requireContext()) {
            fragment.viewModel.refresh()
        }
    }
}
