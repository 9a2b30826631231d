/*
 * Implements the add-class-time binding by wiring a click handler from the page fragment onto a
 * TextView. setPage and setViewModel store the variable, set a dirty bit and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock and reapplies only
 * what they cover. Only a new page or a full invalidation changes a view; the view model is stored
 * but drives nothing here.
 */
package com.welsalia.kcb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalia.kcb.R;

public class FragmentClassScheduleAddClassTimeBindingImpl extends FragmentClassScheduleAddClassTimeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.classRecyclerView, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentClassScheduleAddClassTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 3 view slots, matching indices 0 to 2 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentClassScheduleAddClassTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable values are registered, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the click listener is applied even if setPage is never
        // called; in that case page is null and the handler is cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, since 0x4 alone already means rebind
                // everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 28 goes to setPage and 34 to setViewModel; any other id returns false, so
        // the caller knows the variable is not part of this layout.
        if (28 == variableId) {
            setPage((com.welsalia.kcb.module.classschedule.add.classtime.ClassScheduleAddClassTimeFragment) variable);
        }
        else if (34 == variableId) {
            setViewModel((com.welsalia.kcb.module.classschedule.add.ClassScheduleAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.welsalia.kcb.module.classschedule.add.classtime.ClassScheduleAddClassTimeFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x1 lies inside the 0x5 mask tested in executeBindings, so a new page rewires
            // the click handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.welsalia.kcb.module.classschedule.add.ClassScheduleAddViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies outside the 0x5 mask, so a new view model only gets cleared on the next
            // pass without touching any view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter that races this pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welsalia.kcb.module.classschedule.add.classtime.ClassScheduleAddClassTimeFragment page = mPage;
        // Example: after only setViewModel the flags are 0x2, and 0x2 & 0x5 is 0, so the listener
        // is left as it was; after setPage they are 0x1 and the listener is replaced.
        if ((dirtyFlags & 0x5L) != 0) {
            // page::onClickAdd
            bindingadapter.ViewBindingAdapters.setOnClick(this.mboundView2, page == null ? null : page::onClickAdd);
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
