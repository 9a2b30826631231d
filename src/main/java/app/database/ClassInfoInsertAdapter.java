/*
 * Builds the Room insert statement for class-info rows and binds one ClassInfoEntity into its
 * twelve placeholders. Room calls createQuery to compile the SQL and bind once per entity. bind
 * hands off to the static bindColumns, which the update adapter also calls, so both statements
 * bind the same columns at the same positions.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welsalia.kcb.data.db.ClassScheduleDataBase;
import com.welsalia.kcb.data.db.entity.ClassInfoEntity;
import com.welsalia.kcb.data.db.entity.EntityConverters;

public final class ClassInfoInsertAdapter extends EntityInsertionAdapter<ClassInfoEntity> {
    public final ClassInfoDaoImpl dao;

    public ClassInfoInsertAdapter(ClassInfoDaoImpl dao, ClassScheduleDataBase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement with an exception, and the
        // statement's own changes are undone.
        return "INSERT OR ABORT INTO `t_class_info` (`id`,`classScheduleId`,`name`,`bgColor`,`weekDayList`,`classList`,`place`,`teacher`,`weekList`,`icon`,`isMainClass`,`signClassList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, ClassInfoEntity entity) {
        bindColumns(statement, entity);
    }

    /** Binds the 12 columns in table order; shared with the update adapter. */
    static void bindColumns(SupportSQLiteStatement statement, ClassInfoEntity entity) {
        // Positions are 1-based and follow the column list in createQuery. A null id binds SQL
        // NULL rather than a number.
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getClassScheduleId());
        statement.bindString(3, EntityConverters.stringFromObservable(entity.getName()));
        statement.bindString(4, EntityConverters.stringFromObservable(entity.getBgColor()));
        statement.bindString(5, EntityConverters.intListToString(entity.getWeekDayList()));
        statement.bindString(6, EntityConverters.intListToString(entity.getClassList()));
        statement.bindString(7, EntityConverters.stringFromObservable(entity.getPlace()));
        statement.bindString(8, EntityConverters.stringFromObservable(entity.getTeacher()));
        statement.bindString(9, EntityConverters.intListToString(entity.getWeekList()));
        statement.bindString(10, EntityConverters.stringFromObservable(entity.getIcon()));
        // The boolean is stored as 1 or 0. The query callable reads any nonzero value back as
        // true.
        statement.bindLong(11, entity.isMainClass() ? 1 : 0);
        statement.bindString(12, EntityConverters.coversToString(entity.getSignClassList()));
    }
}
