/*
 * Deletes rows of t_todo by primary key: Room compiles the createQuery statement and calls bind
 * for each entity to fill its single placeholder.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welsalia.kcb.data.db.ClassScheduleDataBase;
import com.welsalia.kcb.data.db.entity.TodoEntity;

@SuppressWarnings({
        "unchecked",
        "deprecation"
})
public final class TodoDeletionAdapter extends EntityDeletionOrUpdateAdapter<TodoEntity> {
    @Override
    public String createQuery() {
        return "DELETE FROM `t_todo` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, TodoEntity todoEntity) {
        Long id = todoEntity.getId();
        // A null id is bound as SQL NULL, and since `id = NULL` never matches in SQLite, such an
        // entity deletes no row.
        if (id == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindLong(1, id);
        }
    }

    public TodoDeletionAdapter(ClassScheduleDataBase classScheduleDataBase) {
        super(classScheduleDataBase);
    }
}
