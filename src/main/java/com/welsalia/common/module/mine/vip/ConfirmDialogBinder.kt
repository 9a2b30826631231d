/*
 * Fills the common confirm dialog's binding with a view model that holds both the shown dialog and
 * the VIP fragment.
 */
package com.welsalia.common.module.mine.vip

import android.app.Dialog
import androidx.viewbinding.ViewBinding
import com.welsalia.common.databinding.AhzyDialogCommonConfirmBinding

class ConfirmDialogBinder(private val fragment: AhzyVipFragment<*, *>) : (AhzyDialogCommonConfirmBinding, Dialog) -> Unit {

    override fun invoke(binding: AhzyDialogCommonConfirmBinding, dialog: Dialog) {
        binding.apply {
            // A fresh ConfirmDialogViewModel is built on each invocation, so each dialog gets its
            // own model.
            viewModel = ConfirmDialogViewModel(dialog, fragment)
        }
    }
}
