// Stand-in for androidx.room:room-runtime (an AAR not on Maven Central): the entry point that makes a database builder.
package androidx.room;

import android.content.Context;

public final class Room {
    private Room() {
    }

    /** A builder for the database file {@code name} (under the app's databases directory). */
    public static <T extends RoomDatabase> RoomDatabase.Builder<T> databaseBuilder(Context context, Class<T> klass, String name) {
        return new RoomDatabase.Builder<>(context, klass, name);
    }
}
