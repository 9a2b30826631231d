package app.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.welsalia.kcb.data.db.entity.ClassInfoEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface ClassInfoDao {

    @Insert
    @Nullable
    Object insert(@NotNull ClassInfoEntity classInfo, @NotNull Continuation<? super Long> continuation);

    @Delete
    @Nullable
    Object delete(@NotNull ClassInfoEntity classInfo, @NotNull Continuation<? super Unit> continuation);

    @Update
    @Nullable
    Object update(@NotNull ClassInfoEntity classInfo, @NotNull Continuation<? super Unit> continuation);

    @Query("select * from t_class_info where classScheduleId = :classScheduleId")
    @Nullable
    Object findByClassScheduleId(long classScheduleId, @NotNull ContinuationCallback continuation);
}
