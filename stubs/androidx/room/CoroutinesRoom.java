// Stand-in for androidx.room:room-runtime (an AAR not on Maven Central): runs a DAO's Callable for a suspend DAO
// method called from Java (the last argument is the caller's Continuation). With allowMainThreadQueries() the
// Callable runs at once on the calling thread and its result is returned; otherwise it runs on Dispatchers.IO.
package androidx.room;

import android.os.CancellationSignal;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class CoroutinesRoom {
    private CoroutinesRoom() {
    }

    public static <R> Object execute(RoomDatabase db, boolean inTransaction, Callable<R> callable,
            Continuation<? super R> continuation) {
        return execute(db, inTransaction, null, callable, continuation);
    }

    /** The signal is not used here: the DAO hands its own signal (null in this app) to DBUtil.query. */
    public static <R> Object execute(RoomDatabase db, boolean inTransaction, CancellationSignal signal,
            Callable<R> callable, Continuation<? super R> continuation) {
        if (db.allowMainThreadQueries) {
            return call(callable);
        }
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, inner) -> call(callable), continuation);
    }

    private static <R> R call(Callable<R> callable) {
        try {
            return callable.call();
        } catch (Exception e) {
            throw CoroutinesRoom.<RuntimeException>rethrow(e);
        }
    }

    /** Throws the exception as it is (checked ones too), so the suspend caller sees the original exception. */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable throwable) throws E {
        throw (E) throwable;
    }
}
