/*
 * Fills in a delete-confirmation dialog for one class schedule. When invoked with the dialog, it
 * sets the common confirm layout. It then installs a binder that sets the Chinese title, message
 * and button texts and attaches the cancel and confirm click listeners.
 */
package com.welsalia.kcb.module.classschedule.list

import com.welsalia.kcb.R
import com.welsalia.kcb.data.db.entity.ClassScheduleEntity
import com.welsalia.kcb.databinding.DialogCommonConfirmBinding
import com.rainy.dialog.CommonBindDialog

internal class DeleteScheduleDialogInit(
    private val fragment: ClassScheduleListFragment,
    private val item: ClassScheduleEntity,
) : (CommonBindDialog<DialogCommonConfirmBinding>) -> Unit {

    override fun invoke(dialog: CommonBindDialog<DialogCommonConfirmBinding>) {
        dialog.setLayoutRes(R.layout.dialog_common_confirm)
        // The binder supplies its own dialog reference d, which is passed on along with the outer
        // dialog, so the confirm listener holds both.
        dialog.binder = { binding, d ->
            binding.title = "删除课程表"
            binding.msg = "确定删除该课程表吗？"
            binding.cancelTxt = "取消"
            binding.confirmTxt = "确认"
            binding.onClickCancel = ClassScheduleListDismissListener(d, 0)
            binding.onClickConfirm = DeleteClickListener(fragment, item, dialog, d)
        }
    }
}
