package com.welsalia.kcb.module.main.todo

import com.welsalia.kcb.data.db.ClassScheduleDataBase
import com.welsalia.kcb.data.db.entity.TodoEntity

/** Writes the changed [item] back to the database. */
suspend fun updateTodoItem(item: TodoEntity) {
    // Being suspend, this can only be called from a coroutine or another suspend function.
    val database = ClassScheduleDataBase.DatabaseProvider.database
    database.todoDao().update(item)
}
