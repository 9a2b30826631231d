// Stand-in for androidx.lifecycle:lifecycle-viewmodel (an AAR not on Maven Central): MutableCreationExtras.
package androidx.lifecycle.viewmodel;

public final class MutableCreationExtras extends CreationExtras {
    public MutableCreationExtras() {
    }

    public <T> void set(Key<T> key, T value) {
        map.put(key, value);
    }
}
