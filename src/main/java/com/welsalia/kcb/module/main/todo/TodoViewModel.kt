package com.welsalia.kcb.module.main.todo

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.kcb.data.db.ClassScheduleDataBase
import com.welsalia.kcb.data.db.entity.TodoEntity
import com.welsalia.kcb.module.base.MYBaseListViewModel
import util.clearTime
import java.util.ArrayList

class TodoViewModel(app: Application) : MYBaseListViewModel<TodoEntity>(app) {

    /**
     * Formatted as year, a dash, and a two-digit month; for example, Calendar month index 2
     * becomes 3 and then "03".
     */
    val yearMonth = MutableLiveData("")
    //备选元素选择的时间，默认是当前时间
    val selectedTime: MutableLiveData<Long>

    val todoList = ArrayList<TodoEntity>()

    init {
        yearMonth.value = java.util.Calendar.getInstance().run {
            val year = get(java.util.Calendar.YEAR)
            val month = get(java.util.Calendar.MONTH) + 1
            val monthS = if (month < 10) "0$month" else "$month"
            "$year-$monthS"
        }
        // It defaults to the start of today, built with clearTime like the values that the
        // fragment stores after a click.
        selectedTime = MutableLiveData(
            java.util.Calendar.getInstance().run {
                clearTime()
                timeInMillis
            }
        )
    }

    /**
     * Matches on the exact timestamp, so stored times and selectedTime must be cleared the same
     * way. The !! throws if the value is ever null.
     */
    override suspend fun fetchData(): List<TodoEntity> {

        //这里读取数据，
        val todoList = ClassScheduleDataBase
            .DatabaseProvider.database
            .todoDao()
            .getTodosByTime(selectedTime.value!!)

        return todoList
    }

}
