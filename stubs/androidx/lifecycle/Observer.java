// Stand-in for androidx.lifecycle:lifecycle-livedata-core (an AAR not on Maven Central): Observer,
// the callback LiveData calls with each new value.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
