/*
 * Builds and fills the INSERT statement for t_class_schedule: createQuery lists fifteen columns
 * with fifteen placeholders, and bind fills them in the same order from a ClassScheduleEntity.
 * Each field other than the id is passed through an EntityConverters helper before binding; the
 * cover is the only converted value checked for null, and it is bound as NULL in that case.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welsalia.kcb.data.db.ClassScheduleDataBase;
import com.welsalia.kcb.data.db.entity.ClassScheduleEntity;
import com.welsalia.kcb.data.db.entity.EntityConverters;

public final class ClassScheduleInsertionAdapter extends EntityInsertionAdapter {
    public final ClassScheduleDaoImpl dao;

    @Override
    public final String createQuery() {
        // OR ABORT means a constraint conflict aborts the statement and raises an exception rather
        // than replacing or skipping the row.
        return "INSERT OR ABORT INTO `t_class_schedule` (`id`,`name`,`cover`,`startDate`,`endDate`,`classMinute`,`classGapMinute`,`earlyMorningClassCount`,`earlyMorningClassStartMinute`,`morningClassCount`,`morningClassStartMinute`,`afternoonClassCount`,`afternoonClassStartMinute`,`eveningClassCount`,`eveningClassStartMinute`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public ClassScheduleInsertionAdapter(ClassScheduleDaoImpl dao, ClassScheduleDataBase database) {
        super(database);
        this.dao = dao;
    }

    /**
     * Index n here must match the n-th column named in createQuery, e.g. index 4 is startDate and
     * index 15 is eveningClassStartMinute; adding a column means updating both lists together.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        ClassScheduleEntity entity = (ClassScheduleEntity) obj;
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.getId().longValue());
        }
        dao.converters.getClass();
        statement.bindString(2, EntityConverters.stringFromObservable(entity.getName()));
        dao.converters.getClass();
        String cover = EntityConverters.coverToString(entity.getCover());
        if (cover == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, cover);
        }
        // Dates are bound as long values, while the counts and start minutes below go through
        // intFromObservable and are widened to long by bindLong.
        statement.bindLong(4, EntityConverters.longFromObservable(entity.getStartDate()));
        statement.bindLong(5, EntityConverters.longFromObservable(entity.getEndDate()));
        statement.bindLong(6, EntityConverters.intFromObservable(entity.getClassMinute()));
        statement.bindLong(7, EntityConverters.intFromObservable(entity.getClassGapMinute()));
        statement.bindLong(8, EntityConverters.intFromObservable(entity.getEarlyMorningClassCount()));
        statement.bindLong(9, EntityConverters.intFromObservable(entity.getEarlyMorningClassStartMinute()));
        statement.bindLong(10, EntityConverters.intFromObservable(entity.getMorningClassCount()));
        statement.bindLong(11, EntityConverters.intFromObservable(entity.getMorningClassStartMinute()));
        statement.bindLong(12, EntityConverters.intFromObservable(entity.getAfternoonClassCount()));
        statement.bindLong(13, EntityConverters.intFromObservable(entity.getAfternoonClassStartMinute()));
        statement.bindLong(14, EntityConverters.intFromObservable(entity.getEveningClassCount()));
        statement.bindLong(15, EntityConverters.intFromObservable(entity.getEveningClassStartMinute()));
    }
}
