// Stand-in for androidx.room:room-runtime (an AAR not on Maven Central): a SELECT and its arguments (numbered from 1),
// kept until RoomDatabase.query compiles the SQL and binds them.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class RoomSQLiteQuery implements SupportSQLiteQuery, SupportSQLiteProgram {
    private final String sql;
    private final Object[] arguments;

    private RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        this.arguments = new Object[argCount];
    }

    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindNull(int index) {
        arguments[index - 1] = null;
    }

    @Override
    public void bindLong(int index, long value) {
        arguments[index - 1] = value;
    }

    @Override
    public void bindString(int index, String value) {
        arguments[index - 1] = value;
    }

    @Override
    public void bindTo(SupportSQLiteProgram program) {
        for (int i = 0; i < arguments.length; i++) {
            Object value = arguments[i];
            if (value == null) {
                program.bindNull(i + 1);
            } else if (value instanceof Long) {
                program.bindLong(i + 1, (Long) value);
            } else {
                program.bindString(i + 1, (String) value);
            }
        }
    }

    /** Forgets the bound arguments; the query is not used again. */
    public void release() {
        java.util.Arrays.fill(arguments, null);
    }

    @Override
    public void close() {
        release();
    }
}
