package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welsalia.kcb.data.db.ClassScheduleDataBase;
import com.welsalia.kcb.data.db.entity.ClassScheduleEntity;
import com.welsalia.kcb.data.db.entity.EntityConverters;

public final class ClassScheduleUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final ClassScheduleDaoImpl dao;

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `t_class_schedule` SET `id` = ?,`name` = ?,`cover` = ?,`startDate` = ?,`endDate` = ?,`classMinute` = ?,`classGapMinute` = ?,`earlyMorningClassCount` = ?,`earlyMorningClassStartMinute` = ?,`morningClassCount` = ?,`morningClassStartMinute` = ?,`afternoonClassCount` = ?,`afternoonClassStartMinute` = ?,`eveningClassCount` = ?,`eveningClassStartMinute` = ? WHERE `id` = ?";
    }

    public ClassScheduleUpdateAdapter(ClassScheduleDaoImpl dao, ClassScheduleDataBase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        ClassScheduleEntity entity = (ClassScheduleEntity) obj;
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.id.longValue());
        }
        dao.converters.getClass();
        statement.bindString(2, EntityConverters.stringFromObservable(entity.name));
        dao.converters.getClass();
        String cover = EntityConverters.coverToString(entity.cover);
        if (cover == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, cover);
        }
        statement.bindLong(4, EntityConverters.longFromObservable(entity.startDate));
        statement.bindLong(5, EntityConverters.longFromObservable(entity.endDate));
        statement.bindLong(6, EntityConverters.intFromObservable(entity.classMinute));
        statement.bindLong(7, EntityConverters.intFromObservable(entity.classGapMinute));
        statement.bindLong(8, EntityConverters.intFromObservable(entity.earlyMorningClassCount));
        statement.bindLong(9, EntityConverters.intFromObservable(entity.earlyMorningClassStartMinute));
        statement.bindLong(10, EntityConverters.intFromObservable(entity.morningClassCount));
        statement.bindLong(11, EntityConverters.intFromObservable(entity.morningClassStartMinute));
        statement.bindLong(12, EntityConverters.intFromObservable(entity.afternoonClassCount));
        statement.bindLong(13, EntityConverters.intFromObservable(entity.afternoonClassStartMinute));
        statement.bindLong(14, EntityConverters.intFromObservable(entity.eveningClassCount));
        statement.bindLong(15, EntityConverters.intFromObservable(entity.eveningClassStartMinute));
        // id again for the WHERE clause
        if (entity.id == null) {
            statement.bindNull(16);
        } else {
            statement.bindLong(16, entity.id.longValue());
        }
    }
}
