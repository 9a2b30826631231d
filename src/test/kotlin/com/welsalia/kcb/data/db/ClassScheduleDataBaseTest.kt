package com.welsalia.kcb.data.db

import android.app.Application
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import com.welsalia.kcb.data.bean.ClassScheduleCover
import com.welsalia.kcb.data.db.entity.ClassInfoEntity
import com.welsalia.kcb.data.db.entity.ClassScheduleEntity
import com.welsalia.kcb.data.db.entity.TodoEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClassScheduleDataBaseTest {
    /**
     * This is a getter rather than a stored value, so each use asks the provider again, after
     * setUp has cleared the cached instance.
     */
    private val database get() = ClassScheduleDataBase.DatabaseProvider.database

    @Before
    fun setUp() {
        // startKoin throws if a Koin context is already running, so the old one has to be stopped
        // first.
        stopKoin() // the Koin of an earlier test's application
        startKoin { androidContext(RuntimeEnvironment.getApplication()) }
        // every test runs in a new application with its own files: let the provider open this one's database
        ClassScheduleDataBase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Copying the default spring timetable with id null lets insert return a new id. The timetable
     * gets its own name and cover so the stored values differ from the default's.
     */
    private fun schedule(name: String) = ClassScheduleDataBase.defaultSpringSchedule.copy(
        id = null, name = ObservableField(name), cover = ObservableField(ClassScheduleCover("#FF8AC5FF", "class_schedule_cover_3", false))
    )

    @Test
    fun timetableIsInsertedFoundUpdatedAndDeleted() = runBlocking {
        val dao = database.classScheduleDao()
        val schedule = schedule("大一下")
        // insert returns the new row id. Storing it on the entity lets the id check and the later
        // update and delete reach the same row.
        schedule.id = dao.insert(schedule)

        val stored = dao.getAll().single()
        assertEquals(schedule.id, stored.id)
        assertEquals("大一下", stored.name.get())
        assertEquals(listOf("#FF8AC5FF", "class_schedule_cover_3", false), stored.cover.get()!!.run { listOf(color, drawableName, vip) })
        assertEquals(schedule.startDate.get(), stored.startDate.get())

        stored.name.set("大一上")
        stored.classMinute.set(40)
        dao.update(stored)
        val updated = dao.findByName("大一上")!!
        assertEquals(40, updated.classMinute.get())

        dao.delete(updated)
        assertTrue(dao.getAll().isEmpty())
    }

    @Test
    fun classesOfATimetableRoundTripThroughTheConverters() = runBlocking {
        val schedule = schedule("课表").apply { id = database.classScheduleDao().insert(this) }
        val classInfoDao = database.classInfoDao()
        val math = ClassInfoEntity(
            id = null, classScheduleId = schedule.id!!, name = ObservableField("高数"),
            weekDayList = mutableListOf(1, 3), classList = mutableListOf(1, 2), place = ObservableField("A101"),
            teacher = ObservableField("王老师"), weekList = mutableListOf(1, 2, 3), icon = ObservableField("icon_1"),
            isMainClass = true, signClassList = mutableListOf("1,1,1", "2,3,2")
        )
        math.id = classInfoDao.insert(math)
        // All list fields are left unset, which shows what the converters return for lists never
        // filled: the empty lists checked below.
        val empty = ClassInfoEntity(id = null, classScheduleId = schedule.id!!, name = ObservableField("体育"))
        empty.id = classInfoDao.insert(empty)
        // This class belongs to another timetable id, so loadClassInfoList must leave it out.
        classInfoDao.insert(ClassInfoEntity(id = null, classScheduleId = schedule.id!! + 1, name = ObservableField("别的课表")))

        schedule.loadClassInfoList()
        // The two ids in insertion order, without the third class, show that loadClassInfoList
        // reads only this timetable's classes.
        assertEquals(listOf(math.id, empty.id), schedule.classInfoList.map { it.id })
        val stored = schedule.classInfoList[0]
        // math never set bgColor, so #A2C5EB is the value the entity holds when none is given.
        assertEquals(listOf("高数", "A101", "王老师", "icon_1", "#A2C5EB"), listOf(stored.name, stored.place, stored.teacher, stored.icon, stored.bgColor).map { it.get() })
        assertEquals(listOf(listOf(1, 3), listOf(1, 2), listOf(1, 2, 3)), listOf(stored.weekDayList, stored.classList, stored.weekList))
        assertEquals(listOf("1,1,1", "2,3,2"), stored.signClassList)
        assertTrue(stored.isMainClass)
        assertEquals(listOf(emptyList<Int>(), emptyList(), emptyList()), schedule.classInfoList[1].run { listOf(weekDayList, classList, weekList) })
        assertTrue(schedule.classInfoList[1].signClassList.isEmpty())

        stored.place.set("B202")
        // signClassList is a plain mutable list. For the third entry to appear on reread, the
        // update has to write the whole list through the converter.
        stored.signClassList.add("3,1,1")
        classInfoDao.update(stored)
        classInfoDao.delete(schedule.classInfoList[1])
        val reread = classInfoDao.findByClassScheduleId(schedule.id!!)
        assertEquals(1, reread.size)
        assertEquals("B202", reread[0].place.get())
        assertEquals(listOf("1,1,1", "2,3,2", "3,1,1"), reread[0].signClassList)
    }

    @Test
    fun todoIsInsertedUpdatedAndDeleted() = runBlocking {
        val dao = database.todoDao()
        // status is left at its default here; it is set to 1 before the update.
        val todo = TodoEntity(content = ObservableField("交作业"), minutes = ObservableInt(30), time = ObservableLong(1_000L))
        todo.id = dao.insert(todo)

        todo.status.set(1)
        todo.content.set("交实验报告")
        dao.update(todo)
        val stored = dao.getAllTodos().single()
        assertEquals(listOf<Any?>(todo.id, "交实验报告", 30, 1_000L, 1), listOf(stored.id, stored.content.get(), stored.minutes.get(), stored.time.get(), stored.status.get()))

        dao.delete(stored)
        assertTrue(dao.getAllTodos().isEmpty())
    }

    @Test
    fun todosAreFoundByDay() = runBlocking {
        val dao = database.todoDao()
        // A fixed instant keeps the test independent of the clock. tomorrow is exactly 86,400,000
        // ms later.
        val today = 1_700_000_000_000L
        val tomorrow = today + 24 * 60 * 60 * 1000L
        listOf("早读" to today, "买书" to tomorrow, "跑步" to today).forEach { (content, day) ->
            dao.insert(TodoEntity(content = ObservableField(content), time = ObservableLong(day)))
        }

        assertEquals(listOf("早读", "跑步"), dao.getTodosByTime(today).map { it.content.get() })
        assertEquals(listOf("买书"), dao.getTodosByTime(tomorrow).map { it.content.get() })
        // A query 1 ms past tomorrow's value returns nothing.
        assertTrue(dao.getTodosByTime(tomorrow + 1).isEmpty())
    }

    @Test
    fun defaultTimetablesAreStoredWithTheirSections() = runBlocking {
        val dao = database.classScheduleDao()
        listOf(ClassScheduleDataBase.defaultSpringSchedule, ClassScheduleDataBase.defaultAutumnSchedule).forEach {
            dao.insert(it.copy(id = null))
        }

        // getAll returns autumn before spring even though spring was inserted first. The
        // destructuring order follows the DAO's ordering, not insertion order.
        val (autumn, spring) = dao.getAll()
        assertEquals(listOf("秋季课程表", "春季课程表"), listOf(autumn.name.get(), spring.name.get()))
        listOf(autumn, spring).forEach {
            // Both defaults share one section layout: minutes per class and per gap, then a count
            // and a start minute for each of the four parts of the day.
            assertEquals(listOf(45, 10, 1, 480, 4, 540, 2, 850, 1, 1000), it.run {
                listOf(classMinute, classGapMinute, earlyMorningClassCount, earlyMorningClassStartMinute, morningClassCount, morningClassStartMinute,
                    afternoonClassCount, afternoonClassStartMinute, eveningClassCount, eveningClassStartMinute).map { value -> value.get() }
            })
            assertEquals("class_schedule_cover_1", it.cover.get()!!.drawableName)
        }
        // Reduces a timestamp to month, day, hour and minute in the default time zone. Calendar
        // counts months from 0, hence the +1.
        fun day(millis: Long) = Calendar.getInstance().apply { timeInMillis = millis }
            .run { listOf(get(Calendar.MONTH) + 1, get(Calendar.DAY_OF_MONTH), get(Calendar.HOUR_OF_DAY), get(Calendar.MINUTE)) }
        assertEquals(listOf(2, 20, 0, 0), day(spring.startDate.get()))
        assertEquals(listOf(7, 1, 0, 0), day(spring.endDate.get()))
        assertEquals(listOf(9, 1, 0, 0), day(autumn.startDate.get()))
        assertEquals(listOf(1, 20, 0, 0), day(autumn.endDate.get()))
        val autumnYears = listOf(autumn.startDate.get(), autumn.endDate.get()).map { day -> Calendar.getInstance().apply { timeInMillis = day }.get(Calendar.YEAR) }
        // The month and day checks alone can't show that the autumn term ends in the following
        // calendar year; comparing the years does.
        assertEquals(autumnYears[0] + 1, autumnYears[1])
    }
}
