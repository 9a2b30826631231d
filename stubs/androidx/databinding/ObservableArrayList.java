// Stand-in for androidx.databinding:databinding-runtime (an AAR): ObservableArrayList, an ArrayList
// that tells its list callbacks (ObservableList, from the real databinding-common jar) about changes.
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
    private static final long serialVersionUID = 1L;

    private transient List<OnListChangedCallback> mListeners;

    @Override
    public void addOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> listener) {
        if (mListeners == null) {
            mListeners = new ArrayList<>();
        }
        mListeners.add(listener);
    }

    @Override
    public void removeOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> listener) {
        if (mListeners != null) {
            mListeners.remove(listener);
        }
    }

    @Override
    public boolean add(T object) {
        super.add(object);
        notifyInserted(size() - 1);
        return true;
    }

    @Override
    public void add(int index, T object) {
        super.add(index, object);
        notifyInserted(index);
    }

    @Override
    public T remove(int index) {
        T removed = super.remove(index);
        notifyRemoved(index);
        return removed;
    }

    @Override
    public boolean remove(Object object) {
        int index = indexOf(object);
        if (index < 0) {
            return false;
        }
        remove(index);
        return true;
    }

    @Override
    public T set(int index, T object) {
        T old = super.set(index, object);
        if (mListeners != null) {
            for (OnListChangedCallback listener : new ArrayList<>(mListeners)) {
                listener.onItemRangeChanged(this, index, 1);
            }
        }
        return old;
    }

    @Override
    public void clear() {
        int count = size();
        super.clear();
        if (count != 0 && mListeners != null) {
            for (OnListChangedCallback listener : new ArrayList<>(mListeners)) {
                listener.onItemRangeRemoved(this, 0, count);
            }
        }
    }

    private void notifyInserted(int index) {
        if (mListeners != null) {
            for (OnListChangedCallback listener : new ArrayList<>(mListeners)) {
                listener.onItemRangeInserted(this, index, 1);
            }
        }
    }

    private void notifyRemoved(int index) {
        if (mListeners != null) {
            for (OnListChangedCallback listener : new ArrayList<>(mListeners)) {
                listener.onItemRangeRemoved(this, index, 1);
            }
        }
    }
}
