// Stand-in for androidx.lifecycle:lifecycle-viewmodel (an AAR not on Maven Central): ViewModel, an object
// kept in a ViewModelStore across its owner's life; clear() closes what was attached to it and calls onCleared().
package androidx.lifecycle;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class ViewModel {
    private final Map<String, Object> tags = new HashMap<>();
    private volatile boolean cleared;

    public ViewModel() {
    }

    protected void onCleared() {
    }

    /** Returns the object stored under key, storing value there first if nothing is. */
    @SuppressWarnings("unchecked")
    public <T> T setTagIfAbsent(String key, T value) {
        T result;
        synchronized (tags) {
            Object previous = tags.get(key);
            if (previous == null) tags.put(key, value);
            result = previous == null ? value : (T) previous;
        }
        if (cleared && result instanceof Closeable) closeQuietly((Closeable) result);
        return result;
    }

    @SuppressWarnings("unchecked")
    public <T> T getTag(String key) {
        synchronized (tags) {
            return (T) tags.get(key);
        }
    }

    public final void clear() {
        cleared = true;
        synchronized (tags) {
            for (Object value : tags.values()) {
                if (value instanceof Closeable) closeQuietly((Closeable) value);
            }
        }
        onCleared();
    }

    private static void closeQuietly(Closeable c) {
        try {
            c.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
