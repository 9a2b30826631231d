/*
 * Declares the Room data access methods for class schedules in t_class_schedule: single-entity
 * insert, delete and update, a list of all schedules and a lookup by exact name, each as a Kotlin
 * suspend function seen from Java.
 */
package app.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.welsalia.kcb.data.db.entity.ClassScheduleEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface ClassScheduleDao {

    @Insert
    @NotNull
    Object insert(@NotNull ClassScheduleEntity classSchedule, @NotNull Continuation<? super Long> continuation);

    @Delete
    @NotNull
    Object delete(@NotNull ClassScheduleEntity classSchedule, @NotNull Continuation<? super Unit> continuation);

    @Update
    @NotNull
    Object update(@NotNull ClassScheduleEntity classSchedule, @NotNull Continuation<? super Unit> continuation);

    /**
     * Sorting by id descending returns the highest ids first, e.g. ids 1, 2, 3 come back as 3, 2,
     * 1.
     */
    @Query("select * from t_class_schedule order by id desc")
    @NotNull
    Object getAll(@NotNull Continuation<? super List<ClassScheduleEntity>> continuation);

    @Query("select * from t_class_schedule where name = :name")
    @Nullable
    Object findByName(@NotNull String name, @NotNull Continuation<? super ClassScheduleEntity> continuation);
}
