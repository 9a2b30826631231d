/*
 * Binds a class-info entity's id into a DELETE statement on t_class_info, so deletion matches on
 * id alone. A null id binds SQL NULL, and since id = NULL is never true in SQL, deleting an
 * unsaved entity removes no row.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welsalia.kcb.data.db.ClassScheduleDataBase;
import com.welsalia.kcb.data.db.entity.ClassInfoEntity;

public final class ClassInfoDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    public ClassInfoDeletionAdapter(ClassScheduleDataBase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `t_class_info` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        ClassInfoEntity entity = (ClassInfoEntity) obj;
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.getId().longValue());
        }
    }
}
