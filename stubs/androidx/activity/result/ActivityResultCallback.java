// Stand-in for androidx.activity:activity (an AAR not on Maven Central): ActivityResultCallback.
package androidx.activity.result;

public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
