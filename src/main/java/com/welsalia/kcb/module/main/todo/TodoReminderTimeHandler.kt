package com.welsalia.kcb.module.main.todo

import com.welsalia.kcb.data.db.ClassScheduleDataBase
import com.welsalia.kcb.data.db.entity.TodoEntity
import kotlinx.coroutines.launch

/**
 * Applies a newly picked time to [item], stores it and refreshes the todo list
 * and calendar schemes of the [fragment].
 */
class TodoReminderTimeHandler(
    private val item: TodoEntity,
    private val fragment: TodoFragment,
) : (Long) -> Unit {
    override fun invoke(time: Long) {
        // Set before the coroutine launches, so item keeps the new time even if the stored update
        // below fails.
        item.time.set(time)
        fragment.launch {
            val database = ClassScheduleDataBase.DatabaseProvider.database
            // The list is only changed after this write returns.
            database.todoDao().update(item)
            fragment.viewModel.refresh()
            // carry the new time over to the matching item in the list
            fragment.viewModel.todoList.firstOrNull { it.id == item.id }?.time = item.time
            fragment.refreshSchemes()
        }
    }
}
