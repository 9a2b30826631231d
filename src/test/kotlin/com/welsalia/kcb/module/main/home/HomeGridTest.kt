package com.welsalia.kcb.module.main.home

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.kcb.R
import com.welsalia.kcb.data.bean.ScheduleClass
import com.welsalia.kcb.data.db.ClassScheduleDataBase
import com.welsalia.kcb.data.db.entity.ClassInfoEntity
import com.welsalia.kcb.databinding.ItemClassScheduleWeekBinding
import org.junit.Assert.assertEquals
import org.junit.Test

/** The week grid of Home: which classes a week shows and where a slot's weekday and sections put it */
class HomeGridTest : HomePagesTest() {

    private fun cellsOfWeek(week: Int): List<ScheduleClass> {
        val schedule = ClassScheduleDataBase.defaultAutumnSchedule.copy(id = 1)
        schedule.coverList.add(ClassInfoEntity(1, 1, ObservableField("高等数学"), weekDayList = mutableListOf(1), classList = mutableListOf(1, 2), weekList = (1..8).toMutableList()))
        schedule.coverList.add(ClassInfoEntity(2, 1, ObservableField("大学物理"), weekDayList = mutableListOf(3), classList = mutableListOf(3), weekList = (9..16).toMutableList()))
        val binding = DataBindingUtil.inflate<ItemClassScheduleWeekBinding>(LayoutInflater.from(app), R.layout.item_class_schedule_week, null, false)
        binding.setVariable(2, MutableLiveData(schedule))
        binding.setVariable(35, week)
        binding.executePendingBindings()
        val grid = binding.root.views().filterIsInstance<RecyclerView>().last()
        @Suppress("UNCHECKED_CAST")
        return (grid.adapter as CommonAdapter<ScheduleClass>).currentList
    }

    @Test
    fun aWeekShowsOnlyTheClassesOfThatWeekInTheirWeekdayAndSections() {
        // 8 sections a day (1 early, 4 morning, 2 afternoon, 1 evening), weekdays in columns from Monday
        val week3 = cellsOfWeek(3)
        assertEquals(7 * 8 - 1, week3.size)
        val math = week3.single { it.name.get() == "高等数学" }
        assertEquals(0, week3.indexOf(math))
        assertEquals(listOf(1, 2), listOf(math.num, math.count))
        assertEquals(0, week3.count { it.name.get() == "大学物理" })

        val week10 = cellsOfWeek(10)
        assertEquals(0, week10.count { it.name.get() == "高等数学" })
        val physics = week10.single { it.name.get() == "大学物理" }
        assertEquals(2 * 8 + 2, week10.indexOf(physics))
        assertEquals(3, physics.num)
    }
}
