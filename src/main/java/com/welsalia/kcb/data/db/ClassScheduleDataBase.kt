package com.welsalia.kcb.data.db

import android.app.Application
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.welsalia.kcb.data.bean.ClassScheduleCover
import com.welsalia.kcb.data.db.entity.ClassInfoEntity
import com.welsalia.kcb.data.db.entity.ClassScheduleEntity
import com.welsalia.kcb.data.db.entity.EntityConverters
import com.welsalia.kcb.data.db.entity.TodoEntity
import app.database.ClassInfoDao
import app.database.ClassScheduleDao
import app.database.TodoDao
import org.koin.java.KoinJavaComponent
import util.clearTime
import java.util.Calendar

/**
 * Changing the columns of any listed entity means raising this version, since Room checks the
 * stored schema against it.
 */
@Database(entities = [ClassScheduleEntity::class, ClassInfoEntity::class, TodoEntity::class], version = 1, exportSchema = true)
@TypeConverters(EntityConverters::class)
abstract class ClassScheduleDataBase : RoomDatabase() {
    abstract fun classScheduleDao(): ClassScheduleDao
    abstract fun classInfoDao(): ClassInfoDao
    abstract fun todoDao(): TodoDao

    object DatabaseProvider {
        /**
         * Double-checked locking: the unlocked read serves the common case, and the second check
         * inside the lock stops two threads that both saw null from building two databases.
         */
        val database: ClassScheduleDataBase
            get() = instance ?: synchronized(ClassScheduleDataBase::class.java) {
                instance ?: let {
                    // Koin must already have the Application registered before the first access;
                    // allowMainThreadQueries lets DAO calls run on the UI thread without Room
                    // rejecting them.
                    Room.databaseBuilder(
                        KoinJavaComponent.inject<Application>(Application::class.java).value, ClassScheduleDataBase::class.java,
                        "database_class_schedule"
                    ).allowMainThreadQueries().build().also { db ->
                        instance = db
                    }
                }
            }
    }

    companion object {
        /**
         * Volatile so a thread reading outside the lock sees the instance once it is set.
         */
        @Volatile
        private var instance: ClassScheduleDataBase? = null

        /**
         * Both defaults are single shared objects built once, so their dates stay tied to the year
         * current at first access and edits to their observable fields reach every holder. Start
         * values are hour × 60 + minute, e.g. 14 * 60 + 10 = 850 for the afternoon, and 480 for
         * the early morning. The spring term runs from February 20 to July 1 of the current year.
         */
        val defaultSpringSchedule =
            ClassScheduleEntity(
                null,
                name = ObservableField("春季课程表"),
                cover = ObservableField(ClassScheduleCover("#FFFFC17F", "class_schedule_cover_1")),
                startDate = ObservableLong(Calendar.getInstance().run {
                    set(Calendar.MONTH, Calendar.FEBRUARY)
                    set(Calendar.DAY_OF_MONTH, 20)
                    clearTime()
                    timeInMillis
                }),
                endDate = ObservableLong(Calendar.getInstance().run {
                    set(Calendar.MONTH, Calendar.JULY)
                    set(Calendar.DAY_OF_MONTH, 1)
                    clearTime()
                    timeInMillis
                }),
                classMinute = ObservableInt(45),
                classGapMinute = ObservableInt(10),
                earlyMorningClassCount = ObservableInt(1),
                earlyMorningClassStartMinute = ObservableInt(480),
                morningClassCount = ObservableInt(4),
                morningClassStartMinute = ObservableInt(9 * 60),
                afternoonClassCount = ObservableInt(2),
                afternoonClassStartMinute = ObservableInt(14 * 60 + 10),
                eveningClassCount = ObservableInt(1),
                eveningClassStartMinute = ObservableInt(16 * 60 + 40)
            )

        val defaultAutumnSchedule =
            ClassScheduleEntity(
                null,
                name = ObservableField("秋季课程表"),
                cover = ObservableField(ClassScheduleCover("#FFFFC17F", "class_schedule_cover_1")),
                startDate = ObservableLong(Calendar.getInstance().run {
                    // In January the autumn term began the previous September, so the year steps
                    // back: if this runs in January of year Y, the start is September 1 of Y−1; in
                    // any other month it is September 1 of Y.
                    if ((get(Calendar.MONTH) + 1) == 1) {
                        add(Calendar.YEAR, -1)
                    }
                    set(Calendar.MONTH, Calendar.SEPTEMBER)
                    set(Calendar.DAY_OF_MONTH, 1)
                    clearTime()
                    timeInMillis
                }),
                endDate = ObservableLong(Calendar.getInstance().run {
                    // Mirror of the start rule: outside January the term ends on January 20 of the
                    // next year, and in January it ends on the 20th of the current one, so start
                    // and end always fall in consecutive years.
                    if ((get(Calendar.MONTH) + 1) != 1) {
                        add(Calendar.YEAR, 1)
                    }
                    set(Calendar.MONTH, Calendar.JANUARY)
                    set(Calendar.DAY_OF_MONTH, 20)
                    clearTime()
                    timeInMillis
                }),
                classMinute = ObservableInt(45),
                classGapMinute = ObservableInt(10),
                earlyMorningClassCount = ObservableInt(1),
                earlyMorningClassStartMinute = ObservableInt(480),
                morningClassCount = ObservableInt(4),
                morningClassStartMinute = ObservableInt(9 * 60),
                afternoonClassCount = ObservableInt(2),
                afternoonClassStartMinute = ObservableInt(14 * 60 + 10),
                eveningClassCount = ObservableInt(1),
                eveningClassStartMinute = ObservableInt(16 * 60 + 40)
            )
    }
}
