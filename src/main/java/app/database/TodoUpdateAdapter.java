/*
 * Overwrites every column of the t_todo row whose id matches the entity; bind fills six
 * placeholders, the first five from the entity's fields through EntityConverters and the last from
 * the id again.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welsalia.kcb.data.db.ClassScheduleDataBase;
import com.welsalia.kcb.data.db.entity.EntityConverters;
import com.welsalia.kcb.data.db.entity.TodoEntity;

@SuppressWarnings({
        "unchecked",
        "deprecation"
})
public final class TodoUpdateAdapter extends EntityDeletionOrUpdateAdapter<TodoEntity> {
    public final TodoDaoImpl dao;

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, TodoEntity todoEntity) {
        Long id = todoEntity.getId();
        if (id == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindLong(1, id);
        }
        supportSQLiteStatement.bindString(2, EntityConverters.stringFromObservable(todoEntity.getContent()));
        supportSQLiteStatement.bindLong(3, EntityConverters.intFromObservable(todoEntity.getMinutes()));
        supportSQLiteStatement.bindLong(4, EntityConverters.longFromObservable(todoEntity.getTime()));
        supportSQLiteStatement.bindLong(5, EntityConverters.intFromObservable(todoEntity.getStatus()));
        // the id is bound a second time for the WHERE clause
        Long whereId = todoEntity.getId();
        // The SET list takes positions 1 to 5 and the WHERE clause takes 6; a null id makes the
        // WHERE match nothing, so no row changes.
        if (whereId == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindLong(6, whereId);
        }
    }

    @Override
    public String createQuery() {
        // The id is set to the same value it is matched on, so the key is unchanged; OR ABORT
        // undoes only this statement on a constraint violation.
        return "UPDATE OR ABORT `t_todo` SET `id` = ?,`content` = ?,`minutes` = ?,`time` = ?,`status` = ? WHERE `id` = ?";
    }

    public TodoUpdateAdapter(TodoDaoImpl dao, ClassScheduleDataBase classScheduleDataBase) {
        super(classScheduleDataBase);
        this.dao = dao;
    }
}
