package com.welsalia.kcb.module.main.todo

import com.welsalia.kcb.data.db.ClassScheduleDataBase
import com.welsalia.kcb.data.db.entity.TodoEntity
import kotlinx.coroutines.launch

/**
 * Deletes [item] from the database, then removes it from the todo list
 * and refreshes the calendar schemes of the [fragment].
 */
class DeleteTodoClickHandler(
    private val item: TodoEntity,
    private val fragment: TodoFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.launch {
            val database = ClassScheduleDataBase.DatabaseProvider.database
            // Deleted first. If this call throws, the rest of the block is skipped, so the list
            // never drops an item that is still stored.
            database.todoDao().delete(item)
            fragment.viewModel.refresh()
            // drop the deleted item from the list
            fragment.viewModel.todoList.firstOrNull { it.id == item.id }?.let { fragment.viewModel.todoList.remove(it) }
            fragment.refreshSchemes()
        }
    }
}
