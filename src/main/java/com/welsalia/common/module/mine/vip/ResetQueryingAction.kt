/*
 * Invoked as a callback, it only clears the fragment's querying flag.
 */
package com.welsalia.common.module.mine.vip

import androidx.viewbinding.ViewBinding

class ResetQueryingAction(private val fragment: AhzyVipFragment<*, *>) : () -> Unit {

    override fun invoke() {
        fragment.querying = false
    }
}
