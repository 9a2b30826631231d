/*
 * Runs a prepared class-info query on the DAO's Room database and turns each result row back into
 * a ClassInfoEntity. call looks up every column index by name, walks the cursor once building
 * entities, and then, in a finally block, closes the cursor and releases the query. Because of
 * that release an instance serves a single run. String columns are rebuilt into observable and
 * list fields through EntityConverters, the reverse of what the insert adapter binds.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.welsalia.kcb.data.db.entity.ClassInfoEntity;
import com.welsalia.kcb.data.db.entity.EntityConverters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Reads the rows of {@code select * from t_class_info ...} into entities, in constructor order. */
public final class ClassInfoQueryCallable implements Callable<List<ClassInfoEntity>> {
    public final ClassInfoDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public ClassInfoQueryCallable(ClassInfoDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<ClassInfoEntity> call() {
        // The false argument asks for no cursor copy, and null means no cancellation signal.
        Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
            // Indexes are looked up by name, so the column order of the result does not matter. A
            // missing column throws IllegalArgumentException before any row is read.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int classScheduleId = CursorUtil.getColumnIndexOrThrow(cursor, "classScheduleId");
            int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int bgColor = CursorUtil.getColumnIndexOrThrow(cursor, "bgColor");
            int weekDayList = CursorUtil.getColumnIndexOrThrow(cursor, "weekDayList");
            int classList = CursorUtil.getColumnIndexOrThrow(cursor, "classList");
            int place = CursorUtil.getColumnIndexOrThrow(cursor, "place");
            int teacher = CursorUtil.getColumnIndexOrThrow(cursor, "teacher");
            int weekList = CursorUtil.getColumnIndexOrThrow(cursor, "weekList");
            int icon = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            int isMainClass = CursorUtil.getColumnIndexOrThrow(cursor, "isMainClass");
            int signClassList = CursorUtil.getColumnIndexOrThrow(cursor, "signClassList");
            // The list is presized to the row count. An empty result gives an empty list, not
            // null.
            List<ClassInfoEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Arguments must stay in the entity constructor's order. A NULL id becomes null,
                // and isMainClass is true for any nonzero value.
                result.add(new ClassInfoEntity(
                        cursor.isNull(id) ? null : cursor.getLong(id),
                        cursor.getLong(classScheduleId),
                        EntityConverters.observableStringFromDb(cursor.getString(name)),
                        EntityConverters.observableStringFromDb(cursor.getString(bgColor)),
                        EntityConverters.intListFromString(cursor.getString(weekDayList)),
                        EntityConverters.intListFromString(cursor.getString(classList)),
                        EntityConverters.observableStringFromDb(cursor.getString(place)),
                        EntityConverters.observableStringFromDb(cursor.getString(teacher)),
                        EntityConverters.intListFromString(cursor.getString(weekList)),
                        EntityConverters.observableStringFromDb(cursor.getString(icon)),
                        cursor.getInt(isMainClass) != 0,
                        EntityConverters.signListFromString(cursor.getString(signClassList))));
            }
            return result;
        } finally {
            cursor.close();
            // The query is released after the cursor closes, whether or not reading failed, which
            // returns it to Room's pool. The statement must not be run again after that.
            statement.release();
        }
    }
}
