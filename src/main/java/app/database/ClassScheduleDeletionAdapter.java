/*
 * Supplies the DELETE statement for t_class_schedule and binds the entity's id as its only
 * argument, so every other field is ignored when deleting. A null id binds SQL NULL, which matches
 * no row because id = NULL is never true.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welsalia.kcb.data.db.ClassScheduleDataBase;
import com.welsalia.kcb.data.db.entity.ClassScheduleEntity;

public final class ClassScheduleDeletionAdapter extends EntityDeletionOrUpdateAdapter {

    @Override
    public final String createQuery() {
        return "DELETE FROM `t_class_schedule` WHERE `id` = ?";
    }

    public ClassScheduleDeletionAdapter(ClassScheduleDataBase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        ClassScheduleEntity entity = (ClassScheduleEntity) obj;
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.getId().longValue());
        }
    }
}
