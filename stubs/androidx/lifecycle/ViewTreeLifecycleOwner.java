// Stand-in for androidx.lifecycle:lifecycle-runtime (an AAR not on Maven Central): ViewTreeLifecycleOwner
// in its Java shape (lifecycle <= 2.5): the LifecycleOwner stored on a view, found from it or its parents.
package androidx.lifecycle;

import android.view.View;
import android.view.ViewParent;

public final class ViewTreeLifecycleOwner {
    // A tag key outside the app's resource id ranges.
    private static final int TAG_KEY = 0x7e0f0001;

    private ViewTreeLifecycleOwner() {
    }

    public static void set(View view, LifecycleOwner owner) {
        view.setTag(TAG_KEY, owner);
    }

    public static LifecycleOwner get(View view) {
        Object current = view;
        while (current instanceof View) {
            Object owner = ((View) current).getTag(TAG_KEY);
            if (owner instanceof LifecycleOwner) return (LifecycleOwner) owner;
            ViewParent parent = ((View) current).getParent();
            current = parent;
        }
        return null;
    }
}
