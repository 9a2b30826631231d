/*
 * Declares the Room data access methods for class-info rows in t_class_info: insert, delete and
 * update of one entity, and a lookup of every row with a given classScheduleId. Each method takes
 * a coroutine Continuation and returns Object, the Kotlin suspend-function shape as seen from
 * Java.
 */
package app.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.welsalia.kcb.data.db.entity.ClassInfoEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface ClassInfoDao {

    @Insert
    @NotNull
    Object insert(@NotNull ClassInfoEntity classInfo, @NotNull Continuation<? super Long> continuation);

    @Delete
    @NotNull
    Object delete(@NotNull ClassInfoEntity classInfo, @NotNull Continuation<? super Unit> continuation);

    @Update
    @NotNull
    Object update(@NotNull ClassInfoEntity classInfo, @NotNull Continuation<? super Unit> continuation);

    @Query("select * from t_class_info where classScheduleId = :classScheduleId")
    @NotNull
    Object findByClassScheduleId(long classScheduleId, @NotNull Continuation<? super List<ClassInfoEntity>> continuation);
}
