// Stand-in for androidx.fragment:fragment (an AAR not on Maven Central): Fragment. Its FragmentManager moves
// it through attach, onCreate, onCreateView (the view goes into the container view), onViewCreated,
// onActivityCreated, onStart, onResume and back down as its host moves; it is a LifecycleOwner (with a
// separate view LifecycleOwner), a ViewModelStoreOwner, has a child FragmentManager, and starts activities for
// result through its FragmentActivity, which hands the result back to onActivityResult.
package androidx.fragment.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

public class Fragment implements LifecycleOwner, ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    static final int INITIALIZING = 0;
    static final int ATTACHED = 1;
    static final int CREATED = 2;
    static final int VIEW_CREATED = 3;
    static final int ACTIVITY_CREATED = 4;
    static final int STARTED = 5;
    static final int RESUMED = 6;

    int state = INITIALIZING;
    private Bundle arguments;

    FragmentActivity host;
    FragmentManager fragmentManager;
    private FragmentManager childFragmentManager;

    int containerId;
    String tag;
    boolean added;
    boolean removing;
    boolean hidden;
    Lifecycle.State maxState = Lifecycle.State.RESUMED;

    ViewGroup container;
    View view;
    private LayoutInflater layoutInflater;
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private ViewLifecycleOwner viewLifecycleOwner;
    private ViewModelStore viewModelStore;
    private ViewModelProvider.Factory defaultFactory;

    public Fragment() {
    }

    // ---- overridable lifecycle callbacks ----

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /** Called after onViewCreated, once the host activity is created (deprecated in androidx, still called). */
    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return requireActivity().getLayoutInflater().cloneInContext(requireActivity());
    }

    // ---- state and accessors ----

    public final Bundle getArguments() {
        return arguments;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public final FragmentActivity requireActivity() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return host;
    }

    public Context getContext() {
        return host;
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return context;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public final boolean isAdded() {
        return host != null && added;
    }

    public final boolean isHidden() {
        return hidden;
    }

    public final String getTag() {
        return tag;
    }

    public final FragmentManager getChildFragmentManager() {
        // The child manager is built on first call even before attach, unlike androidx, which
        // throws IllegalStateException when the fragment has no host yet.
        if (childFragmentManager == null) {
            childFragmentManager = new FragmentManager(null, this);
            childFragmentManager.dispatchStateChange(state);
        }
        return childFragmentManager;
    }

    public View getView() {
        return view;
    }

    public final View requireView() {
        if (view == null) throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        return view;
    }

    public final LayoutInflater getLayoutInflater() {
        if (layoutInflater == null) layoutInflater = onGetLayoutInflater(null);
        return layoutInflater;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public LifecycleOwner getViewLifecycleOwner() {
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner for " + this
                    + " when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        return viewLifecycleOwner;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (viewModelStore == null) viewModelStore = new ViewModelStore();
        return viewModelStore;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        if (defaultFactory == null) {
            // This stub's default factory is an AndroidViewModelFactory, so a ViewModel that takes
            // a SavedStateHandle cannot be built, unlike androidx, where the default is a
            // SavedStateViewModelFactory over the application, this fragment and its arguments.
            defaultFactory = new ViewModelProvider.AndroidViewModelFactory(application());
        }
        return defaultFactory;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Only the application key is set in this stub, unlike androidx, which also puts the
        // saved-state registry owner, the ViewModelStore owner and the arguments as default args
        // into the extras.
        MutableCreationExtras extras = new MutableCreationExtras();
        Application app = application();
        if (app != null) extras.set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, app);
        return extras;
    }

    private Application application() {
        Context context = getContext();
        return context == null ? null : (Application) context.getApplicationContext();
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        requireActivity().startActivityFromFragment(this, intent, requestCode);
    }

    // ---- steps the FragmentManager drives ----

    void performAttach(FragmentActivity activity, FragmentManager manager) {
        if (lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
            lifecycleRegistry = new LifecycleRegistry(this); // re-added after being destroyed
            childFragmentManager = null;
        }
        host = activity;
        fragmentManager = manager;
        state = ATTACHED;
        if (childFragmentManager != null) childFragmentManager.dispatchStateChange(ATTACHED);
    }

    void performCreate() {
        // savedInstanceState is always null here and in the view callbacks below, unlike androidx,
        // which passes the saved state Bundle when a fragment is restored.
        onCreate(null);
        state = CREATED;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        if (childFragmentManager != null) childFragmentManager.dispatchStateChange(CREATED);
    }

    void performCreateView(ViewGroup container) {
        this.container = container;
        viewLifecycleOwner = new ViewLifecycleOwner();
        layoutInflater = onGetLayoutInflater(null);
        view = onCreateView(layoutInflater, container, null);
        if (view == null) {
            viewLifecycleOwner = null;
        } else {
            // Only the ViewTree LifecycleOwner is set on the view in this stub, unlike androidx,
            // which also sets the ViewTree ViewModelStoreOwner and SavedStateRegistryOwner.
            ViewTreeLifecycleOwner.set(view, viewLifecycleOwner);
            if (container != null) container.addView(view);
            if (hidden) view.setVisibility(View.GONE);
            onViewCreated(view, null);
            viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
        state = VIEW_CREATED;
        if (childFragmentManager != null) childFragmentManager.dispatchStateChange(VIEW_CREATED);
    }

    void performActivityCreated() {
        onActivityCreated(null);
        state = ACTIVITY_CREATED;
        if (childFragmentManager != null) childFragmentManager.dispatchStateChange(ACTIVITY_CREATED);
    }

    void performStart() {
        onStart();
        state = STARTED;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        if (viewLifecycleOwner != null) viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        if (childFragmentManager != null) childFragmentManager.dispatchStateChange(STARTED);
    }

    void performResume() {
        onResume();
        state = RESUMED;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (viewLifecycleOwner != null) viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (childFragmentManager != null) childFragmentManager.dispatchStateChange(RESUMED);
    }

    void performPause() {
        if (childFragmentManager != null) childFragmentManager.dispatchStateChange(STARTED);
        if (viewLifecycleOwner != null) viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        state = STARTED;
        onPause();
    }

    void performStop() {
        if (childFragmentManager != null) childFragmentManager.dispatchStateChange(ACTIVITY_CREATED);
        if (viewLifecycleOwner != null) viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        state = ACTIVITY_CREATED;
        onStop();
    }

    void performDestroyView() {
        if (childFragmentManager != null) childFragmentManager.dispatchStateChange(CREATED);
        if (viewLifecycleOwner != null) viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        state = CREATED;
        onDestroyView();
        if (view != null && container != null) container.removeView(view);
        view = null;
        container = null;
        viewLifecycleOwner = null;
    }

    void performDestroy() {
        if (childFragmentManager != null) childFragmentManager.dispatchStateChange(ATTACHED);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        state = ATTACHED;
        onDestroy();
        if (viewModelStore != null && (host == null || !host.isChangingConfigurations())) {
            viewModelStore.clear();
            viewModelStore = null;
        }
    }

    void performDetach() {
        if (childFragmentManager != null) childFragmentManager.dispatchStateChange(INITIALIZING);
        state = INITIALIZING;
        layoutInflater = null;
        host = null;
        if (removing) fragmentManager = null;
    }

    void performHiddenChanged(boolean newHidden) {
        if (hidden == newHidden) return;
        hidden = newHidden;
        if (view != null) view.setVisibility(newHidden ? View.GONE : View.VISIBLE);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + Integer.toHexString(System.identityHashCode(this)) + "}"
                + (containerId != 0 ? " id=0x" + Integer.toHexString(containerId) : "")
                + (tag != null ? " tag=" + tag : "");
    }

    private final class ViewLifecycleOwner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}
