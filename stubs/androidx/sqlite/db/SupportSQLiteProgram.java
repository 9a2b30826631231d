// Stand-in for androidx.sqlite:sqlite (an AAR not on Maven Central): the bindable part of a statement or query,
// arguments counted from 1.
package androidx.sqlite.db;

import java.io.Closeable;

public interface SupportSQLiteProgram extends Closeable {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindString(int index, String value);

    @Override
    void close();
}
