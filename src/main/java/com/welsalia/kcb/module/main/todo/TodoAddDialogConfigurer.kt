package com.welsalia.kcb.module.main.todo

import android.view.Gravity
import com.welsalia.kcb.R
import com.welsalia.kcb.databinding.DialogTodoAddBinding
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.R as DialogR

/**
 * Sets up the add-todo dialog as a full-width bottom sheet; its content is bound by [TodoAddDialogBinder].
 */
class TodoAddDialogConfigurer(
    private val fragment: TodoFragment,
) : (CommonBindDialog<DialogTodoAddBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<DialogTodoAddBinding>) {
        // content layout
        dialog.setLayoutRes(R.layout.dialog_todo_add)
        // slide-in animation
        dialog.animationStyle = DialogR.style.SheetDialogAnimation
        // shown at the bottom
        dialog.setGravity(Gravity.BOTTOM)
        // full width
        dialog.widthRatio = 1f
        dialog.binder = TodoAddDialogBinder(fragment, dialog)
    }
}
