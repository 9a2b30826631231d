package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.welsalia.kcb.data.db.ClassScheduleDataBase;
import com.welsalia.kcb.data.db.entity.TodoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TodoDaoImpl implements TodoDao {
    public final RoomDatabase __db;
    public final TodoInsertionAdapter todoInsertionAdapter;
    public final TodoDeletionAdapter todoDeletionAdapter;
    public final TodoUpdateAdapter todoUpdateAdapter;

    public TodoDaoImpl(ClassScheduleDataBase database) {
        this.__db = database;
        // The adapters are built once per DAO and reused by every insert, delete and update call.
        this.todoInsertionAdapter = new TodoInsertionAdapter(this, database);
        this.todoDeletionAdapter = new TodoDeletionAdapter(database);
        this.todoUpdateAdapter = new TodoUpdateAdapter(this, database);
    }

    @Override
    public Object insert(final TodoEntity todoEntity, Continuation<? super Long> continuation) {
        // The true flag selects Room's transaction dispatcher for the callable. The suspend call
        // resumes with the callable's return value.
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() {
                // endTransaction in the finally block commits only if setTransactionSuccessful was
                // reached. An exception from the adapter skips that call, so the insert rolls back
                // and the exception reaches the caller.
                __db.beginTransaction();
                try {
                    long id = todoInsertionAdapter.insertAndReturnId(todoEntity);
                    __db.setTransactionSuccessful();
                    return id;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final TodoEntity todoEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // This follows the same transaction pattern as insert. handle's row count is
                    // discarded, so the caller cannot tell whether any row matched.
                    todoDeletionAdapter.handle(todoEntity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final TodoEntity todoEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // The row count is dropped here too. Unit.INSTANCE is what the suspend
                    // function resumes with.
                    todoUpdateAdapter.handle(todoEntity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllTodos(Continuation<? super List<TodoEntity>> continuation) {
        return query(RoomSQLiteQuery.acquire("select * from t_todo", 0), continuation);
    }

    @Override
    public Object getTodosByTime(long time, Continuation<? super List<TodoEntity>> continuation) {
        // acquire takes the number of ? placeholders: 1 here, for time, which is bound before the
        // query runs.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from t_todo where time = ?", 1);
        statement.bindLong(1, time);
        return query(statement, continuation);
    }

    private Object query(final RoomSQLiteQuery statement, Continuation<? super List<TodoEntity>> continuation) {
        // The signal lets cancelling the calling coroutine cancel the running SQLite query.
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // false runs reads on Room's query dispatcher, outside a transaction.
        return CoroutinesRoom.execute(__db, false, cancellationSignal, new Callable<List<TodoEntity>>() {
            @Override
            public List<TodoEntity> call() {
                Cursor cursor = DBUtil.query(__db, statement, false, null);
                try {
                    // Columns are found by name. A missing one throws before any row is built.
                    int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int content = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                    int minutes = CursorUtil.getColumnIndexOrThrow(cursor, "minutes");
                    int time = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int status = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    List<TodoEntity> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(new TodoEntity(
                                cursor.isNull(id) ? null : cursor.getLong(id),
                                new ObservableField<>(cursor.getString(content)),
                                new ObservableInt(cursor.getInt(minutes)),
                                new ObservableLong(cursor.getLong(time)),
                                new ObservableInt(cursor.getInt(status))));
                    }
                    return result;
                } finally {
                    cursor.close();
                    // This runs after the cursor closes, even on failure, and returns the query to
                    // Room's pool. Each read acquires a new one.
                    statement.release();
                }
            }
        }, continuation);
    }
}
