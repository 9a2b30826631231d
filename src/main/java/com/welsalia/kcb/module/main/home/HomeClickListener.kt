package com.welsalia.kcb.module.main.home

import android.app.Dialog
import android.view.View
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.kcb.databinding.DialogTodoAddBinding
import com.welsalia.kcb.module.main.todo.MinuteInputConfigurer
import com.welsalia.kcb.module.main.todo.MinuteTextUpdater
import com.welsalia.kcb.module.main.todo.TodoFragment
import com.rainy.dialog.DialogHelper

class HomeClickListener(
    private val owner: BaseVMFragment<*, *>,
    private val extra: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // These casts throw ClassCastException if owner or extra do not match the kind
                // given at construction.
                val fragment = owner as HomeFragment
                val dialog = extra as Dialog
                DialogHelper.bindDialog(
                    ConfirmDialogSetup(
                        DeleteClassConfirmAction(fragment, dialog = dialog),
                        "删除课程",
                        "确定要删除课程吗？",
                    ),
                ).show(fragment)
            }
            else -> {
                // Every kind other than 0 lands here, so a wrong kind fails at these casts.
                val fragment = owner as TodoFragment
                val binding = extra as DialogTodoAddBinding
                DialogHelper.bindDialog(
                    MinuteInputConfigurer(
                        binding.minute.text.toString().toInt(),
                        MinuteTextUpdater(binding),
                    ),
                ).show(fragment)
            }
        }
    }
}
