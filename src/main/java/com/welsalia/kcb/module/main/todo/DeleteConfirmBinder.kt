/*
 * Acts as a function over the binding and its dialog: invoking it sets the four texts, then hands
 * the same dialog to both click listeners so either button can act on it.
 */
package com.welsalia.kcb.module.main.todo

import android.app.Dialog
import com.welsalia.common.module.wechatlogin.DialogAgreeClickListener
import com.welsalia.kcb.databinding.DialogCommonConfirmBinding
import com.welsalia.kcb.module.classschedule.add.baseinfo.BaseInfoAltDismissListener

/**
 * Fills the delete confirmation dialog; confirming runs [callback].
 */
class DeleteConfirmBinder(
    private val callback: () -> Unit,
) : (DialogCommonConfirmBinding, Dialog) -> Unit {
    override fun invoke(binding: DialogCommonConfirmBinding, dialog: Dialog) {
        binding.setTitle("删除确认")
        binding.setMsg("确认删除该待办事项吗？")
        binding.setCancelTxt("取消")
        binding.setConfirmTxt("确认")
        binding.setOnClickCancel(BaseInfoAltDismissListener(dialog, 2))
        // The callback is passed through unchanged to the confirm listener.
        binding.setOnClickConfirm(DialogAgreeClickListener(dialog, callback))
    }
}
