// Stand-in for androidx.sqlite:sqlite (an AAR not on Maven Central): a compiled INSERT/UPDATE/DELETE statement.
package androidx.sqlite.db;

public interface SupportSQLiteStatement extends SupportSQLiteProgram {
    /** Runs an INSERT and returns the row id of the new row, or -1 on failure. */
    long executeInsert();

    /** Runs an UPDATE or DELETE and returns the number of rows changed. */
    int executeUpdateDelete();
}
