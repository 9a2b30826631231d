package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welsalia.kcb.data.db.ClassScheduleDataBase;
import com.welsalia.kcb.data.db.entity.EntityConverters;
import com.welsalia.kcb.data.db.entity.TodoEntity;

@SuppressWarnings({
        "unchecked",
        "deprecation"
})
public final class TodoInsertionAdapter extends EntityInsertionAdapter<TodoEntity> {
    public final TodoDaoImpl dao;

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, TodoEntity todoEntity) {
        Long id = todoEntity.getId();
        // A null id is still bound, as NULL, rather than skipped, so positions 2 to 5 stay aligned
        // with the column list in the query.
        if (id == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindLong(1, id);
        }
        supportSQLiteStatement.bindString(2, EntityConverters.stringFromObservable(todoEntity.getContent()));
        supportSQLiteStatement.bindLong(3, EntityConverters.intFromObservable(todoEntity.getMinutes()));
        supportSQLiteStatement.bindLong(4, EntityConverters.longFromObservable(todoEntity.getTime()));
        supportSQLiteStatement.bindLong(5, EntityConverters.intFromObservable(todoEntity.getStatus()));
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a conflicting insert, such as one with a duplicate id, fail with a
        // constraint error and undoes only this statement.
        return "INSERT OR ABORT INTO `t_todo` (`id`,`content`,`minutes`,`time`,`status`) VALUES (?,?,?,?,?)";
    }

    public TodoInsertionAdapter(TodoDaoImpl dao, ClassScheduleDataBase classScheduleDataBase) {
        super(classScheduleDataBase);
        this.dao = dao;
    }
}
