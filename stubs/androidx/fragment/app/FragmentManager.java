// Stand-in for androidx.fragment:fragment (an AAR not on Maven Central): FragmentManager, the fragments of a
// FragmentActivity (or the children of a Fragment). It runs committed transactions (on the main looper, or at
// once for commitNow, or when the host next moves), and moves each fragment to the state its host allows:
// CREATED while the activity is created, views made in onStart, STARTED/RESUMED with the host, and all the
// way down when removed or when the host is destroyed.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.Lifecycle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentManager {
    private final FragmentActivity activity;
    private final Fragment parent;
    private final List<Fragment> active = new ArrayList<>();
    private final List<FragmentTransaction> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable execPending = this::execPendingActions;
    private final FragmentFactory fragmentFactory = new FragmentFactory();
    private int state = Fragment.INITIALIZING;
    private boolean executing;
    private boolean execScheduled;

    FragmentManager(FragmentActivity activity, Fragment parent) {
        this.activity = activity;
        this.parent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public FragmentFactory getFragmentFactory() {
        return fragmentFactory;
    }

    /** The fragments added and not removed, in the order they were added. */
    public List<Fragment> getFragments() {
        List<Fragment> result = new ArrayList<>();
        for (Fragment f : active) {
            if (f.added) result.add(f);
        }
        return Collections.unmodifiableList(result);
    }

    /** The added fragment with this tag, or null. */
    public Fragment findFragmentByTag(String tag) {
        // This stub looks only through added fragments, while the library's findFragmentByTag also
        // searches fragments that are still active but no longer added, such as removed ones kept
        // on the back stack.
        for (Fragment f : getFragments()) {
            if (tag != null && tag.equals(f.getTag())) return f;
        }
        return null;
    }

    // ---- transactions ----

    void enqueue(FragmentTransaction transaction) {
        pending.add(transaction);
        if (!execScheduled) {
            execScheduled = true;
            handler.post(execPending);
        }
    }

    void executeNow(FragmentTransaction transaction) {
        if (executing) throw new IllegalStateException("FragmentManager is already executing transactions");
        executing = true;
        try {
            apply(transaction);
        } finally {
            executing = false;
        }
        moveAllToExpectedState();
    }

    boolean execPendingActions() {
        execScheduled = false;
        handler.removeCallbacks(execPending);
        // A call made while transactions are already running just returns false here, whereas the
        // library's execPendingActions throws IllegalStateException ("FragmentManager is already
        // executing transactions").
        if (executing || pending.isEmpty()) return false;
        executing = true;
        try {
            while (!pending.isEmpty()) apply(pending.remove(0));
        } finally {
            executing = false;
        }
        moveAllToExpectedState();
        return true;
    }

    private void apply(FragmentTransaction t) {
        for (FragmentTransaction.Op op : t.ops) {
            Fragment f = op.fragment;
            switch (op.cmd) {
                case FragmentTransaction.OP_ADD:
                    addFragment(f, op.containerId, op.tag);
                    break;
                case FragmentTransaction.OP_REPLACE:
                    for (Fragment other : new ArrayList<>(active)) {
                        if (other != f && other.added && other.containerId == op.containerId) removeFragment(other);
                    }
                    if (!(f.added && active.contains(f))) addFragment(f, op.containerId, op.tag);
                    break;
                case FragmentTransaction.OP_REMOVE:
                    removeFragment(f);
                    break;
                case FragmentTransaction.OP_SHOW:
                    f.performHiddenChanged(false);
                    break;
                case FragmentTransaction.OP_HIDE:
                    f.performHiddenChanged(true);
                    break;
                case FragmentTransaction.OP_SET_MAX_LIFECYCLE:
                    f.maxState = op.maxState;
                    break;
                default:
                    throw new IllegalArgumentException("Unknown op " + op.cmd);
            }
        }
    }

    private void addFragment(Fragment f, int containerId, String tag) {
        if (f.added && active.contains(f)) throw new IllegalStateException("Fragment already added: " + f);
        if (f.fragmentManager != null && f.fragmentManager != this) {
            throw new IllegalStateException("Fragment " + f + " is already added to another FragmentManager");
        }
        // The tag and container id conflicts are checked here, when the transaction runs, whereas
        // the library already throws when add or replace is called on the FragmentTransaction.
        if (tag != null) {
            if (f.tag != null && !tag.equals(f.tag)) {
                throw new IllegalStateException("Can't change tag of fragment " + f + ": was " + f.tag + " now " + tag);
            }
            f.tag = tag;
        }
        if (containerId != 0) {
            if (f.containerId != 0 && f.containerId != containerId) {
                throw new IllegalStateException("Can't change container ID of fragment " + f);
            }
            f.containerId = containerId;
        }
        f.fragmentManager = this;
        f.added = true;
        f.removing = false;
        if (!active.contains(f)) active.add(f);
    }

    private void removeFragment(Fragment f) {
        if (!active.contains(f)) return;
        f.added = false;
        f.removing = true;
    }

    // ---- states ----

    /** The host (activity, or parent fragment) reached newState: bring the fragments along. */
    void dispatchStateChange(int newState) {
        state = newState;
        moveAllToExpectedState();
    }

    private void moveAllToExpectedState() {
        boolean goingDown = false;
        for (Fragment f : active) {
            if (expectedState(f) < f.state) goingDown = true;
        }
        List<Fragment> order = new ArrayList<>(active);
        if (goingDown && !order.isEmpty() && state < Fragment.CREATED) Collections.reverse(order);
        for (Fragment f : order) {
            moveToState(f, expectedState(f));
            if (f.removing && f.state == Fragment.INITIALIZING) active.remove(f);
        }
    }

    private int expectedState(Fragment f) {
        if (f.removing) return Fragment.INITIALIZING;
        int max = state;
        if (f.maxState == Lifecycle.State.INITIALIZED) max = Math.min(max, Fragment.ATTACHED);
        else if (f.maxState == Lifecycle.State.CREATED) max = Math.min(max, Fragment.CREATED);
        else if (f.maxState == Lifecycle.State.STARTED) max = Math.min(max, Fragment.STARTED);
        return max;
    }

    private void moveToState(Fragment f, int target) {
        while (f.state < target) {
            switch (f.state) {
                case Fragment.INITIALIZING:
                    f.performAttach(host(), this);
                    break;
                case Fragment.ATTACHED:
                    f.performCreate();
                    break;
                case Fragment.CREATED:
                    f.performCreateView(findContainer(f));
                    break;
                case Fragment.VIEW_CREATED:
                    f.performActivityCreated();
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.performStart();
                    break;
                case Fragment.STARTED:
                    f.performResume();
                    break;
                default:
                    return;
            }
        }
        while (f.state > target) {
            switch (f.state) {
                case Fragment.RESUMED:
                    f.performPause();
                    break;
                case Fragment.STARTED:
                    f.performStop();
                    break;
                case Fragment.ACTIVITY_CREATED:
                case Fragment.VIEW_CREATED:
                    f.performDestroyView();
                    break;
                case Fragment.CREATED:
                    f.performDestroy();
                    break;
                case Fragment.ATTACHED:
                    f.performDetach();
                    break;
                default:
                    return;
            }
        }
    }

    private FragmentActivity host() {
        if (activity != null) return activity;
        return parent.host;
    }

    private ViewGroup findContainer(Fragment f) {
        if (f.containerId == 0) return null;
        View found;
        if (activity != null) {
            found = activity.findViewById(f.containerId);
        } else {
            View parentView = parent.getView();
            found = parentView == null ? null : parentView.findViewById(f.containerId);
        }
        if (!(found instanceof ViewGroup)) {
            String name;
            try {
                name = host().getResources().getResourceName(f.containerId);
            } catch (RuntimeException e) {
                name = "unknown";
            }
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.containerId)
                    + " (" + name + ") for fragment " + f);
        }
        return (ViewGroup) found;
    }
}
