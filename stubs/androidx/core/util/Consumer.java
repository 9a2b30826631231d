// Stand-in for androidx.core:core (an AAR not on Maven Central): Consumer, a one-argument callback.
package androidx.core.util;

public interface Consumer<T> {
    void accept(T t);
}
