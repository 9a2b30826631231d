/*
 * Handles the confirm button of several shared dialogs, choosing the action by mode and reading
 * its typed inputs back out of the untyped arg1 and arg2 fields. Name input writes the text into
 * the schedule, and the list and time selects pass the wheel's value to a callback. The
 * account-setting variant dismisses the dialog and starts a logout task. Each non-logout branch
 * dismisses the dialog after applying the value.
 */
package com.welsalia.kcb.module.classschedule.add.baseinfo

import android.app.Dialog
import android.view.View
import androidx.databinding.ViewDataBinding
import com.welsalia.kcb.databinding.DialogCommonInputBinding
import com.welsalia.kcb.databinding.DialogCommonListSelectBinding
import com.welsalia.kcb.databinding.DialogCommonTimeSelectBinding
import com.welsalia.kcb.module.mine.accountsetting.AccountSettingFragment
import com.welsalia.kcb.module.mine.accountsetting.LogoutAction
import com.welsalia.kcb.module.mine.accountsetting.LogoutErrorHandler
import com.welsalia.kcb.module.mine.accountsetting.LogoutSuccessHandler
import com.rainy.dialog.CommonBindDialog
import com.welsalia.kcb.databinding.DialogCommonConfirmBinding

// mode 0: name input, 1: list select, 2: time select, otherwise: logout confirm
internal class DialogConfirmClickListener : View.OnClickListener {
    constructor(
        arg1: Any?,
        binding: ViewDataBinding?,
        dialog: Dialog?,
        mode: Int
    ) {
        this.mode = mode
        this.arg1 = arg1
        this.arg2 = binding
        this.dialog = dialog
    }

    /**
     * Fixes mode to 3, which falls into the else branch; arg1 holds the fragment and arg2 the
     * settings dialog that is later handed to the error handler.
     */
    constructor(dialog: Dialog?, fragment: AccountSettingFragment?, settingDialog: CommonBindDialog<DialogCommonConfirmBinding>?) {
        this.mode = 3
        this.dialog = dialog
        this.arg1 = fragment
        this.arg2 = settingDialog
    }

    @JvmField
    val arg1: Any?
    @JvmField
    val arg2: Any?
    @JvmField
    val dialog: Dialog?
    @JvmField
    val mode: Int
    override fun onClick(view: View?) {
        // The casts assume arg1 and arg2 match the mode; a mismatch throws ClassCastException at
        // click time.
        when (mode) {
            0 -> {
                (arg1 as ClassScheduleAddBaseInfoFragment).let { fragment ->
                    (arg2 as DialogCommonInputBinding).also {
                        fragment.viewModel.classSchedule.value!!.name.set(it.editText.text.toString()).also {
                            dialog?.dismiss()
                        }
                    }
                }
            }
            1 -> {
                (arg2 as DialogCommonListSelectBinding).also {
                    @Suppress("UNCHECKED_CAST")
                    (arg1 as Function1<Any, Unit>).invoke(it.optionWheelLayout.wheelView.getCurrentItem())
                    dialog?.dismiss()
                }
            }
            2 -> {
                (arg2 as DialogCommonTimeSelectBinding).also {
                    @Suppress("UNCHECKED_CAST")
                    (arg1 as Function1<Int, Unit>).invoke(it.timeWheelLayout.run { selectedHour * 60 + selectedMinute })
                    dialog?.dismiss()
                }
            }
            else -> {
                (arg1 as AccountSettingFragment).let { fragment ->
                    (arg2 as CommonBindDialog<DialogCommonConfirmBinding>).also {
                        // The confirm dialog is closed before the logout runs; on failure the
                        // handler works with the settings dialog instead.
                        dialog?.dismiss()
                        val task = fragment.viewModel.execute { LogoutAction()() }
                        task.setSuccessCallback { LogoutSuccessHandler(fragment)() }
                        task.setFailureCallback { _ -> LogoutErrorHandler(arg2)() }
                    }
                }
            }
        }
    }

}
