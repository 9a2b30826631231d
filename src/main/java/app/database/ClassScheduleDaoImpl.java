/*
 * Reads and writes rows of t_class_schedule for Kotlin coroutine callers, turning each row into a
 * ClassScheduleEntity whose fields are data-binding observables. Every public method hands a
 * Callable to CoroutinesRoom.execute with the shared database and the caller's Continuation, so
 * the Object returned stands for the suspend result. Writes go through three adapters built once
 * in the constructor, and each write is wrapped in an explicit begin, mark-successful and end
 * transaction. Reads take a pooled RoomSQLiteQuery, look up cursor columns by name, map each row
 * field by field, and close the cursor and release the statement in a finally block.
 */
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
import com.welsalia.kcb.data.db.entity.ClassScheduleEntity;
import com.welsalia.kcb.data.db.entity.EntityConverters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each write kind has one adapter, created at construction and reused by every call on this
 * instance, so writes add no per-call setup.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class ClassScheduleDaoImpl implements ClassScheduleDao {
  // The database that every query and transaction runs against; it is typed as RoomDatabase
  // although the constructor accepts only a ClassScheduleDataBase.
  public final RoomDatabase __db;

  // Refers to the single EntityConverters.INSTANCE object, so every DAO instance shares the same
  // converter.
  public final EntityConverters converters = EntityConverters.INSTANCE;

  // Writes new rows and yields a Long per insert; unlike the deletion adapter it also receives
  // this DAO.
  public final ClassScheduleInsertionAdapter __insertionAdapterOfClassScheduleEntity;

  // Removes the row matching a given entity; it is built from the database alone.
  public final ClassScheduleDeletionAdapter __deletionAdapterOfClassScheduleEntity;

  // Rewrites an existing row from an entity; like the insertion adapter it is handed this DAO as
  // well as the database.
  public final ClassScheduleUpdateAdapter __updateAdapterOfClassScheduleEntity;

  // Sets __db first, then builds the three adapters against that same database, so the
  // transactions the write methods open and the statements the adapters run share one connection
  // source.
  public ClassScheduleDaoImpl(final ClassScheduleDataBase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClassScheduleEntity = new ClassScheduleInsertionAdapter(this, __db);
    this.__deletionAdapterOfClassScheduleEntity = new ClassScheduleDeletionAdapter(__db);
    this.__updateAdapterOfClassScheduleEntity = new ClassScheduleUpdateAdapter(this, __db);
  }

  @Override
  public Object insert(final ClassScheduleEntity entity,
      final Continuation<? super Long> $completion) {
    // The true flag marks this work as transactional for Room; the Callable runs away from the
    // calling coroutine and its return value resumes $completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the insert back; the exception then reaches the caller's coroutine.
        __db.beginTransaction();
        try {
          // The Long produced by the adapter for this entity is the value the suspend call resumes
          // with.
          final Long _result = __insertionAdapterOfClassScheduleEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final ClassScheduleEntity entity,
      final Continuation<? super Unit> $completion) {
    // Same transactional pattern as insert, but the Kotlin signature resumes with Unit, so the
    // Callable is typed to Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // A failure inside handle leaves nothing committed, because the success mark below is
          // never reached.
          __deletionAdapterOfClassScheduleEntity.handle(entity);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE rather than null is returned so the Kotlin caller receives a real Unit
          // value.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final ClassScheduleEntity entity,
      final Continuation<? super Unit> $completion) {
    // Follows the delete method step for step with only the adapter swapped, so a change to
    // transaction handling has to be repeated in all three write methods.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // As with delete, an exception here skips the success mark and the finally block ends
          // the transaction without committing.
          __updateAdapterOfClassScheduleEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<ClassScheduleEntity>> $completion) {
    // Newest id first: rows with ids 1, 2, 3 come back as 3, 2, 1; an empty table yields an empty
    // list, never null.
    final String _sql = "select * from t_class_schedule order by id desc";
    // Zero bind arguments; the statement comes from Room's pool and must be released, which the
    // finally block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means no transaction is opened for this read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ClassScheduleEntity>>() {
      @Override
      public List<ClassScheduleEntity> call() {
        // Runs the SELECT without copying the cursor; the cursor is used only inside the try
        // below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved by column name once, before the loop, so the table's column order
          // does not matter; a missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfClassMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "classMinute");
          final int _cursorIndexOfClassGapMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "classGapMinute");
          final int _cursorIndexOfEarlyMorningClassCount = CursorUtil.getColumnIndexOrThrow(_cursor, "earlyMorningClassCount");
          final int _cursorIndexOfEarlyMorningClassStartMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "earlyMorningClassStartMinute");
          final int _cursorIndexOfMorningClassCount = CursorUtil.getColumnIndexOrThrow(_cursor, "morningClassCount");
          final int _cursorIndexOfMorningClassStartMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "morningClassStartMinute");
          final int _cursorIndexOfAfternoonClassCount = CursorUtil.getColumnIndexOrThrow(_cursor, "afternoonClassCount");
          final int _cursorIndexOfAfternoonClassStartMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "afternoonClassStartMinute");
          final int _cursorIndexOfEveningClassCount = CursorUtil.getColumnIndexOrThrow(_cursor, "eveningClassCount");
          final int _cursorIndexOfEveningClassStartMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "eveningClassStartMinute");
          // Capacity is preset to the row count, so the list is not regrown while it fills.
          final List<ClassScheduleEntity> _result = new ArrayList<ClassScheduleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ClassScheduleEntity _item;
            final Long _tmpId;
            // id is nullable: a NULL id becomes a null Long instead of 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final ObservableField<String> _tmpName;
            final String _tmp;
            // name is read as nullable text, and the string or null is passed to the converter to
            // become the observable name.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfName);
            }
            _tmpName = EntityConverters.observableStringFromDb(_tmp);
            final ObservableField _tmpCover;
            final String _tmp_1;
            // cover is also nullable text; toCover turns it into a raw ObservableField.
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCover);
            }
            _tmpCover = EntityConverters.toCover(_tmp_1);
            final ObservableLong _tmpStartDate;
            final long _tmp_2;
            // From here on the numeric columns are read without an isNull check, and each value is
            // wrapped in a new ObservableLong or ObservableInt, so no two entities share an
            // observable.
            _tmp_2 = _cursor.getLong(_cursorIndexOfStartDate);
            _tmpStartDate = new ObservableLong(_tmp_2);
            final ObservableLong _tmpEndDate;
            final long _tmp_3;
            _tmp_3 = _cursor.getLong(_cursorIndexOfEndDate);
            _tmpEndDate = new ObservableLong(_tmp_3);
            final ObservableInt _tmpClassMinute;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfClassMinute);
            _tmpClassMinute = new ObservableInt(_tmp_4);
            final ObservableInt _tmpClassGapMinute;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfClassGapMinute);
            _tmpClassGapMinute = new ObservableInt(_tmp_5);
            final ObservableInt _tmpEarlyMorningClassCount;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfEarlyMorningClassCount);
            _tmpEarlyMorningClassCount = new ObservableInt(_tmp_6);
            final ObservableInt _tmpEarlyMorningClassStartMinute;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfEarlyMorningClassStartMinute);
            _tmpEarlyMorningClassStartMinute = new ObservableInt(_tmp_7);
            final ObservableInt _tmpMorningClassCount;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfMorningClassCount);
            _tmpMorningClassCount = new ObservableInt(_tmp_8);
            final ObservableInt _tmpMorningClassStartMinute;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfMorningClassStartMinute);
            _tmpMorningClassStartMinute = new ObservableInt(_tmp_9);
            final ObservableInt _tmpAfternoonClassCount;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfAfternoonClassCount);
            _tmpAfternoonClassCount = new ObservableInt(_tmp_10);
            final ObservableInt _tmpAfternoonClassStartMinute;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfAfternoonClassStartMinute);
            _tmpAfternoonClassStartMinute = new ObservableInt(_tmp_11);
            final ObservableInt _tmpEveningClassCount;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfEveningClassCount);
            _tmpEveningClassCount = new ObservableInt(_tmp_12);
            final ObservableInt _tmpEveningClassStartMinute;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfEveningClassStartMinute);
            _tmpEveningClassStartMinute = new ObservableInt(_tmp_13);
            // Arguments must follow the entity constructor's order: id, name, cover, the two
            // dates, class length, gap, then count and start minute for early morning, morning,
            // afternoon and evening.
            _item = new ClassScheduleEntity(_tmpId,_tmpName,_tmpCover,_tmpStartDate,_tmpEndDate,_tmpClassMinute,_tmpClassGapMinute,_tmpEarlyMorningClassCount,_tmpEarlyMorningClassStartMinute,_tmpMorningClassCount,_tmpMorningClassStartMinute,_tmpAfternoonClassCount,_tmpAfternoonClassStartMinute,_tmpEveningClassCount,_tmpEveningClassStartMinute);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs on success and on exceptions alike, so a mapping failure still closes the cursor
          // and returns the statement to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object findByName(final String name,
      final Continuation<? super ClassScheduleEntity> $completion) {
    final String _sql = "select * from t_class_schedule where name = ?";
    // One placeholder, bound here on the calling thread before the query is handed to Room.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL, and name = NULL never matches in SQL, so a null argument always
    // resolves to a null result.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A plain read with no transaction, like getAll; only the row handling after the column lookup
    // differs.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ClassScheduleEntity>() {
      @Override
      public ClassScheduleEntity call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfClassMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "classMinute");
          final int _cursorIndexOfClassGapMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "classGapMinute");
          final int _cursorIndexOfEarlyMorningClassCount = CursorUtil.getColumnIndexOrThrow(_cursor, "earlyMorningClassCount");
          final int _cursorIndexOfEarlyMorningClassStartMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "earlyMorningClassStartMinute");
          final int _cursorIndexOfMorningClassCount = CursorUtil.getColumnIndexOrThrow(_cursor, "morningClassCount");
          final int _cursorIndexOfMorningClassStartMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "morningClassStartMinute");
          final int _cursorIndexOfAfternoonClassCount = CursorUtil.getColumnIndexOrThrow(_cursor, "afternoonClassCount");
          final int _cursorIndexOfAfternoonClassStartMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "afternoonClassStartMinute");
          final int _cursorIndexOfEveningClassCount = CursorUtil.getColumnIndexOrThrow(_cursor, "eveningClassCount");
          final int _cursorIndexOfEveningClassStartMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "eveningClassStartMinute");
          final ClassScheduleEntity _result;
          // Only the first row is mapped; if several schedules share a name, which one is returned
          // is not fixed because the query has no order by.
          if (_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final ObservableField<String> _tmpName;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfName);
            }
            _tmpName = EntityConverters.observableStringFromDb(_tmp);
            final ObservableField _tmpCover;
            final String _tmp_1;
            // Column handling repeats getAll exactly, so a change to a column or converter must be
            // made in both methods.
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCover);
            }
            _tmpCover = EntityConverters.toCover(_tmp_1);
            final ObservableLong _tmpStartDate;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfStartDate);
            _tmpStartDate = new ObservableLong(_tmp_2);
            final ObservableLong _tmpEndDate;
            final long _tmp_3;
            _tmp_3 = _cursor.getLong(_cursorIndexOfEndDate);
            _tmpEndDate = new ObservableLong(_tmp_3);
            final ObservableInt _tmpClassMinute;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfClassMinute);
            _tmpClassMinute = new ObservableInt(_tmp_4);
            final ObservableInt _tmpClassGapMinute;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfClassGapMinute);
            _tmpClassGapMinute = new ObservableInt(_tmp_5);
            final ObservableInt _tmpEarlyMorningClassCount;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfEarlyMorningClassCount);
            _tmpEarlyMorningClassCount = new ObservableInt(_tmp_6);
            final ObservableInt _tmpEarlyMorningClassStartMinute;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfEarlyMorningClassStartMinute);
            _tmpEarlyMorningClassStartMinute = new ObservableInt(_tmp_7);
            final ObservableInt _tmpMorningClassCount;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfMorningClassCount);
            _tmpMorningClassCount = new ObservableInt(_tmp_8);
            final ObservableInt _tmpMorningClassStartMinute;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfMorningClassStartMinute);
            _tmpMorningClassStartMinute = new ObservableInt(_tmp_9);
            final ObservableInt _tmpAfternoonClassCount;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfAfternoonClassCount);
            _tmpAfternoonClassCount = new ObservableInt(_tmp_10);
            final ObservableInt _tmpAfternoonClassStartMinute;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfAfternoonClassStartMinute);
            _tmpAfternoonClassStartMinute = new ObservableInt(_tmp_11);
            final ObservableInt _tmpEveningClassCount;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfEveningClassCount);
            _tmpEveningClassCount = new ObservableInt(_tmp_12);
            final ObservableInt _tmpEveningClassStartMinute;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfEveningClassStartMinute);
            _tmpEveningClassStartMinute = new ObservableInt(_tmp_13);
            _result = new ClassScheduleEntity(_tmpId,_tmpName,_tmpCover,_tmpStartDate,_tmpEndDate,_tmpClassMinute,_tmpClassGapMinute,_tmpEarlyMorningClassCount,_tmpEarlyMorningClassStartMinute,_tmpMorningClassCount,_tmpMorningClassStartMinute,_tmpAfternoonClassCount,_tmpAfternoonClassStartMinute,_tmpEveningClassCount,_tmpEveningClassStartMinute);
          } else {
            // No matching row resolves the suspend call with null rather than throwing.
            _result = null;
          }
          return _result;
        } finally {
          // Cleanup is the same as in getAll and also runs when no row matched.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
