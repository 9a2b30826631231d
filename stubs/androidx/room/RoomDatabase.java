// Stand-in for androidx.room:room-runtime (an AAR not on Maven Central): the base of a @Database class. It opens the
// file through android.database.sqlite.SQLiteOpenHelper and hands queries, statements and transactions on to it.
//
// A generated-style subclass `<DatabaseClass>_Impl` (public, with a public no-argument constructor) implements
// getSchemaVersion(), getCreateStatements() and the abstract DAO getters of the @Database class.
package androidx.room;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;
import android.os.CancellationSignal;
import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public abstract class RoomDatabase {
    private SQLiteOpenHelper openHelper;
    boolean allowMainThreadQueries;

    /** The version given in {@code @Database(version = ...)}. */
    protected abstract int getSchemaVersion();

    /** The CREATE TABLE (and CREATE INDEX) statements of every entity, run in this order on a new database file. */
    protected abstract String[] getCreateStatements();

    void init(Context context, String name, boolean allowMainThreadQueries) {
        this.allowMainThreadQueries = allowMainThreadQueries;
        // The schema is checked by version number only; unlike Room, nothing stores or compares an
        // identity hash, so a changed schema under the same version opens without error.
        this.openHelper = new OpenHelper(context.getApplicationContext(), name, getSchemaVersion());
    }

    private SQLiteDatabase database() {
        return openHelper.getWritableDatabase();
    }

    public void assertNotMainThread() {
        if (!allowMainThreadQueries && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since"
                    + " it may potentially lock the UI for a long period of time.");
        }
    }

    public SupportSQLiteStatement compileStatement(String sql) {
        assertNotMainThread();
        return new FrameworkStatement(database().compileStatement(sql));
    }

    public Cursor query(SupportSQLiteQuery query, CancellationSignal signal) {
        assertNotMainThread();
        SQLiteDatabase.CursorFactory bindingFactory = (db, driver, editTable, sqliteQuery) -> {
            query.bindTo(new FrameworkProgram(sqliteQuery));
            return new SQLiteCursor(driver, editTable, sqliteQuery);
        };
        return database().rawQueryWithFactory(bindingFactory, query.getSql(), new String[0], null, signal);
    }

    public void beginTransaction() {
        assertNotMainThread();
        database().beginTransaction();
    }

    public void setTransactionSuccessful() {
        database().setTransactionSuccessful();
    }

    public void endTransaction() {
        database().endTransaction();
    }

    /** Opens the file; creates the tables on a new file. A file of another version is emptied and created anew. */
    private final class OpenHelper extends SQLiteOpenHelper {
        OpenHelper(Context context, String name, int version) {
            super(context, name, null, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            for (String sql : getCreateStatements()) {
                db.execSQL(sql);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            recreate(db);
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            recreate(db);
        }

        /**
         * On any version change, up or down, this drops every user table and runs the create
         * statements again, so all stored rows are lost; real Room instead throws for a missing
         * migration unless the builder asked for destructive fallback.
         */
        private void recreate(SQLiteDatabase db) {
            List<String> tables = new ArrayList<>();
            try (Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'"
                    + " AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'", null)) {
                while (cursor.moveToNext()) {
                    tables.add(cursor.getString(0));
                }
            }
            for (String table : tables) {
                db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
            }
            onCreate(db);
        }
    }

    private static class FrameworkProgram implements SupportSQLiteProgram {
        final SQLiteProgram program;

        FrameworkProgram(SQLiteProgram program) {
            this.program = program;
        }

        @Override
        public void bindNull(int index) {
            program.bindNull(index);
        }

        @Override
        public void bindLong(int index, long value) {
            program.bindLong(index, value);
        }

        @Override
        public void bindString(int index, String value) {
            program.bindString(index, value);
        }

        @Override
        public void close() {
            program.close();
        }
    }

    private static final class FrameworkStatement extends FrameworkProgram implements SupportSQLiteStatement {
        FrameworkStatement(SQLiteStatement statement) {
            super(statement);
        }

        @Override
        public long executeInsert() {
            return ((SQLiteStatement) program).executeInsert();
        }

        @Override
        public int executeUpdateDelete() {
            return ((SQLiteStatement) program).executeUpdateDelete();
        }
    }

    public static class Builder<T extends RoomDatabase> {
        private final Context context;
        private final Class<T> databaseClass;
        private final String name;
        private boolean allowMainThreadQueries;

        Builder(Context context, Class<T> databaseClass, String name) {
            this.context = context;
            this.databaseClass = databaseClass;
            this.name = name;
        }

        public Builder<T> allowMainThreadQueries() {
            allowMainThreadQueries = true;
            return this;
        }

        /** Creates the database class's {@code <Name>_Impl} (nested classes: {@code Outer_Inner_Impl}). */
        public T build() {
            String implName = databaseClass.getName().replace('$', '_') + "_Impl";
            T database;
            try {
                Class<?> implClass = Class.forName(implName, true, databaseClass.getClassLoader());
                database = databaseClass.cast(implClass.getDeclaredConstructor().newInstance());
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("Cannot find implementation for " + databaseClass.getName()
                        + ". " + implName + " does not exist", e);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + implName, e);
            }
            database.init(context, name, allowMainThreadQueries);
            return database;
        }
    }
}
