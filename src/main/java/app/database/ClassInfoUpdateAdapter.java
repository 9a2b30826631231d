/*
 * Binds one ClassInfoEntity into Room's update statement for class-info rows, rewriting all twelve
 * columns of the row whose id matches. It reuses the insert adapter's bindColumns for positions 1
 * to 12 and binds the id once more at 13.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welsalia.kcb.data.db.ClassScheduleDataBase;
import com.welsalia.kcb.data.db.entity.ClassInfoEntity;

public final class ClassInfoUpdateAdapter extends EntityDeletionOrUpdateAdapter<ClassInfoEntity> {
    public final ClassInfoDaoImpl dao;

    public ClassInfoUpdateAdapter(ClassInfoDaoImpl dao, ClassScheduleDataBase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `t_class_info` SET `id` = ?,`classScheduleId` = ?,`name` = ?,`bgColor` = ?,`weekDayList` = ?,`classList` = ?,`place` = ?,`teacher` = ?,`weekList` = ?,`icon` = ?,`isMainClass` = ?,`signClassList` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, ClassInfoEntity entity) {
        ClassInfoInsertAdapter.bindColumns(statement, entity);
        // the id again for the WHERE clause
        if (entity.getId() == null) {
            // A null id binds NULL here, and in SQL WHERE id = NULL matches no row, so such an
            // entity updates nothing.
            statement.bindNull(13);
        } else {
            statement.bindLong(13, entity.getId());
        }
    }
}
