// Stand-in for androidx.sqlite:sqlite (an AAR not on Maven Central): a SELECT with its arguments, which it binds
// onto the program the database compiles from getSql().
package androidx.sqlite.db;

public interface SupportSQLiteQuery {
    String getSql();

    void bindTo(SupportSQLiteProgram program);
}
