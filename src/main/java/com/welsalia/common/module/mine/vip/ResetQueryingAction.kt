package com.welsalia.common.module.mine.vip

import androidx.viewbinding.ViewBinding

class ResetQueryingAction(private val fragment: AhzyVipFragment<ViewBinding, AhzyVipViewModel>) : () -> Unit {

    override fun invoke() {
        fragment.querying = false
    }
}
