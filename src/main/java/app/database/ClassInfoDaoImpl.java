/*
 * Implements ClassInfoDao on a RoomDatabase by running each operation through
 * CoroutinesRoom.execute, which suspends the caller's continuation until the work finishes. Writes
 * pass true as the transaction flag and also open an explicit transaction around one of three
 * adapters built in the constructor: insertion, deletion or update. The read binds its schedule id
 * into a pooled query and hands it, with a cancellation signal and this DAO, to
 * ClassInfoQueryCallable. The adapters and the DAO all work against the one database passed to the
 * constructor.
 */
package app.database;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.welsalia.kcb.data.db.ClassScheduleDataBase;
import com.welsalia.kcb.data.db.entity.ClassInfoEntity;
import com.welsalia.kcb.data.db.entity.EntityConverters;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ClassInfoDaoImpl implements ClassInfoDao {
    public final RoomDatabase __db;
    public final ClassInfoDeletionAdapter classInfoDeletionAdapter;
    public final ClassInfoInsertAdapter classInfoInsertionAdapter;
    public final ClassInfoUpdateAdapter classInfoUpdateAdapter;

    public final EntityConverters converters = EntityConverters.INSTANCE;

    /**
     * Insert and update adapters also receive this DAO, while the deletion adapter gets only the
     * database, as it binds just the id.
     */
    public ClassInfoDaoImpl(ClassScheduleDataBase database) {
        this.__db = database;
        this.classInfoInsertionAdapter = new ClassInfoInsertAdapter(this, database);
        this.classInfoDeletionAdapter = new ClassInfoDeletionAdapter(database);
        this.classInfoUpdateAdapter = new ClassInfoUpdateAdapter(this, database);
    }

    @Override
    public Object delete(final ClassInfoEntity classInfo, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // endTransaction in the finally block commits only if setTransactionSuccessful was
                // reached; if handle throws, the deletion is rolled back and the exception
                // propagates to the coroutine.
                ClassInfoDaoImpl.this.__db.beginTransaction();
                try {
                    ClassInfoDaoImpl.this.classInfoDeletionAdapter.handle(classInfo);
                    ClassInfoDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ClassInfoDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final ClassInfoEntity classInfo, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override // java.util.concurrent.Callable
            public Long call() {
                ClassInfoDaoImpl.this.__db.beginTransaction();
                try {
                    // insertAndReturnId yields the new row id, boxed below because the
                    // continuation expects a Long.
                    long insertAndReturnId = ClassInfoDaoImpl.this.classInfoInsertionAdapter.insertAndReturnId(classInfo);
                    ClassInfoDaoImpl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    ClassInfoDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final ClassInfoEntity classInfo, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                ClassInfoDaoImpl.this.__db.beginTransaction();
                try {
                    ClassInfoDaoImpl.this.classInfoUpdateAdapter.handle(classInfo);
                    ClassInfoDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ClassInfoDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object findByClassScheduleId(long classScheduleId, Continuation<? super List<ClassInfoEntity>> continuation) {
        // Acquires a pooled statement with one argument slot; bindLong uses 1-based indexes, so
        // slot 1 is the single ? in the query.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from t_class_info where classScheduleId = ?", 1);
        acquire.bindLong(1, classScheduleId);
        CancellationSignal createCancellationSignal = DBUtil.createCancellationSignal();
        // false means no transaction is opened for this read; the cancellation signal lets a
        // cancelled coroutine abort the running query.
        return CoroutinesRoom.execute(this.__db, false, createCancellationSignal, new ClassInfoQueryCallable(this, acquire), continuation);
    }
}
