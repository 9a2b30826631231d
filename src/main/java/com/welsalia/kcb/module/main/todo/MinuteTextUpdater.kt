package com.welsalia.kcb.module.main.todo

import com.welsalia.kcb.databinding.DialogTodoAddBinding

/** Shows the chosen number of minutes in the add-todo dialog's [DialogTodoAddBinding]. */
class MinuteTextUpdater(private val binding: DialogTodoAddBinding) : (Int) -> Unit {
    override fun invoke(minute: Int) {
        binding.minute.setText(minute.toString())
    }
}
