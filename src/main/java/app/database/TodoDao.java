/*
 * Declares suspend-style operations that Room implements for the t_todo table: single-entity
 * insert, delete and update, a full read, and a read filtered by an exact time value.
 */
package app.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.welsalia.kcb.data.db.entity.TodoEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface TodoDao {
    /**
     * Resolves with the Long that Room reports for the inserted row.
     */
    @Insert
    @NotNull
    public Object insert(@NotNull TodoEntity todoEntity, @NotNull Continuation<? super Long> continuation);

    @Delete
    @NotNull
    public Object delete(@NotNull TodoEntity todoEntity, @NotNull Continuation<? super Unit> continuation);

    @Update
    @NotNull
    public Object update(@NotNull TodoEntity todoEntity, @NotNull Continuation<? super Unit> continuation);

    @Query("select * from t_todo")
    @NotNull
    public Object getAllTodos(@NotNull Continuation<? super List<TodoEntity>> continuation);

    /**
     * Matches time by equality, so a stored 1000 is not returned for 1001; no match gives an empty
     * list.
     */
    @Query("select * from t_todo where time = :time")
    @NotNull
    public Object getTodosByTime(long time, @NotNull Continuation<? super List<TodoEntity>> continuation);
}
