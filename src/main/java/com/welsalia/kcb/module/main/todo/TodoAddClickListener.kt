package com.welsalia.kcb.module.main.todo

import android.app.Dialog
import android.view.View
import com.welsalia.kcb.databinding.DialogTodoAddBinding
import com.rainy.dialog.CommonBindDialog
import kotlinx.coroutines.launch
import toast.ToastHelper

//点击添加
class TodoAddClickListener(
    private val dialogTodoAddBinding: DialogTodoAddBinding,
    private val bindDialog: CommonBindDialog<DialogTodoAddBinding>,
    private val fragment: TodoFragment,
    private val dialog: Dialog?
) : View.OnClickListener {
    override fun onClick(v: View) {

        // Null or empty text stops here, so SaveTodoAction never gets empty content. Text made
        // only of whitespace still passes.
        if (dialogTodoAddBinding.contentEdit.text.isNullOrEmpty()) {
            ToastHelper.show(bindDialog, "请输入待办事项")
            return
        }
        // launch returns at once, so onClick finishes before the save runs.
        fragment.launch {
            //保存添加的待办数据
            SaveTodoAction(
                dialogTodoAddBinding,
                fragment,
                dialog
            ).invoke()
        }

    }
}
