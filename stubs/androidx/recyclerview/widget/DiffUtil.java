// Stand-in for androidx.recyclerview:recyclerview (an AAR not on Maven Central): the item comparison that
// ListAdapter uses to tell which items of a new list changed.
package androidx.recyclerview.widget;

public class DiffUtil {
    private DiffUtil() {
    }

    public abstract static class ItemCallback<T> {
        /** Whether the two objects stand for the same item (e.g. same id). */
        public abstract boolean areItemsTheSame(T oldItem, T newItem);

        /** Whether an item that is the same shows the same data. */
        public abstract boolean areContentsTheSame(T oldItem, T newItem);
    }
}
