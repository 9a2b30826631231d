package com.welsalia.kcb.module.main.todo

import android.app.Dialog
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import com.welsalia.kcb.data.db.ClassScheduleDataBase
import com.welsalia.kcb.data.db.entity.TodoEntity
import com.welsalia.kcb.databinding.DialogTodoAddBinding
import util.clearTime

//保存待办数据
class SaveTodoAction(
    private val dialogTodoAddBinding: DialogTodoAddBinding,
    private val fragment: TodoFragment,
    private val dialog: Dialog?
) {
    suspend operator fun invoke() {
        //获取 需要提醒的毫秒级时间戳
        val calendar = dialogTodoAddBinding.calendarView.selectedCalendar
        // The picker's month is 1-based and java.util.Calendar's month is 0-based, so a selected
        // month 3 is set as 2; clearTime then runs as in the fragment's select listener.
        val time = java.util.Calendar.getInstance().run {
            set(calendar.year, calendar.month - 1, calendar.day)
            clearTime()
            timeInMillis
        }
        // toInt throws NumberFormatException when the minute field is empty or not a whole number,
        // so nothing is inserted in that case.
        val todo = TodoEntity(
            content = ObservableField(dialogTodoAddBinding.contentEdit.text.toString()),
            minutes = ObservableInt(dialogTodoAddBinding.minute.text.toString().toInt()),
            time = ObservableLong(time) //指定日历时间
        )
        //这里将todo数据保存到数据库
        todo.id = ClassScheduleDataBase.DatabaseProvider.database
            .todoDao()
            .insert(todo)

        //重新加载数据
        fragment.viewModel.refresh()
        fragment.viewModel.todoList.add(todo)
        fragment.refreshSchemes()

        // Dismissal comes last, so if the insert or the parse fails, the dialog stays open.
        dialog?.dismiss()
    }
}
