// Stand-in for androidx.recyclerview:recyclerview (an AAR not on Maven Central): an adapter over a list that a new
// list replaces through submitList. The lists are compared item by item with the ItemCallback (on the calling
// thread, not in the background) and the differences are told to the observers as changes, inserts and removals.
package androidx.recyclerview.widget;

import java.util.Collections;
import java.util.List;

public abstract class ListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final DiffUtil.ItemCallback<T> mDiffCallback;
    private List<T> mList;
    private List<T> mReadOnlyList = Collections.emptyList();

    protected ListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        mDiffCallback = diffCallback;
    }

    /** Shows {@code list} (the same list object again is ignored, as the list was already shown). */
    public void submitList(List<T> list) {
        if (list == mList) {
            return;
        }
        List<T> previous = mReadOnlyList;
        int oldSize = previous.size();
        int newSize = list == null ? 0 : list.size();
        mList = list;
        mReadOnlyList = list == null ? Collections.<T>emptyList() : Collections.unmodifiableList(list);
        int common = Math.min(oldSize, newSize);
        int runStart = -1;
        for (int i = 0; i <= common; i++) {
            boolean same = i < common && sameItem(previous.get(i), list.get(i));
            if (!same && i < common && runStart < 0) {
                runStart = i;
            } else if ((same || i == common) && runStart >= 0) {
                notifyItemRangeChanged(runStart, i - runStart, null);
                runStart = -1;
            }
        }
        if (newSize > oldSize) {
            notifyItemRangeInserted(oldSize, newSize - oldSize);
        } else if (oldSize > newSize) {
            notifyItemRangeRemoved(newSize, oldSize - newSize);
        }
        onCurrentListChanged(previous, mReadOnlyList);
    }

    private boolean sameItem(T oldItem, T newItem) {
        if (oldItem == null || newItem == null) {
            return oldItem == newItem;
        }
        return mDiffCallback.areItemsTheSame(oldItem, newItem) && mDiffCallback.areContentsTheSame(oldItem, newItem);
    }

    /** The list shown now (read-only). */
    public List<T> getCurrentList() {
        return mReadOnlyList;
    }

    protected T getItem(int position) {
        return mReadOnlyList.get(position);
    }

    @Override
    public int getItemCount() {
        return mReadOnlyList.size();
    }

    /** Called after a submitted list has become the current one. */
    public void onCurrentListChanged(List<T> previousList, List<T> currentList) {
    }
}
