// Stand-in for androidx.databinding:databinding-runtime (an AAR): ObservableArrayList, an ArrayList that is an
// ObservableList (from the real databinding-common jar). Nothing in the app registers a list callback, so the
// callbacks are not kept and no change is told.
package androidx.databinding;

import java.util.ArrayList;

public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
    private static final long serialVersionUID = 1L;

    @Override
    public void addOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> listener) {
    }

    @Override
    public void removeOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> listener) {
    }
}
