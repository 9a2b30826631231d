/*
 * Binds a colour choice screen, where a page and a view model feed two recycler views. The first
 * list shows the view model's colours and the second its vip colours, and both share one click
 * listener read from the page. Setters store their variable, set a dirty bit and request a rebind.
 * executeBindings reads the lists and the listener when any bit is set, and passes each non-null
 * list to the view model's static list binder.
 */
package com.welsalia.kcb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalia.kcb.module.classinfo.add.color.ClassInfoColorViewModel;

public class FragmentClassInfoColorBindingImpl extends FragmentClassInfoColorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id, so mapBindings finds all three views by tag and the base class
        // receives no view arguments.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public FragmentClassInfoColorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root frame, 1 the colours list view and 2 the vip colours list
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentClassInfoColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone is enough here because every check in executeBindings uses the mask
                // 0x7.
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
        // 28 is page and 34 is viewModel in BR; any other id returns false.
        if (28 == variableId) {
            setPage((com.welsalia.kcb.module.classinfo.add.color.ClassInfoColorFragment) variable);
        }
        else if (34 == variableId) {
            setViewModel((com.welsalia.kcb.module.classinfo.add.color.ClassInfoColorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.welsalia.kcb.module.classinfo.add.color.ClassInfoColorFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.welsalia.kcb.module.classinfo.add.color.ClassInfoColorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is watched, so adding to or removing from the view model's lists does
        // not rebind; only setPage, setViewModel or invalidateAll do.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welsalia.kcb.module.classinfo.add.color.ClassInfoColorFragment page = mPage;
        com.welsalia.kcb.module.classinfo.add.color.ClassInfoColorViewModel viewModel = mViewModel;
        java.util.ArrayList<com.welsalia.kcb.data.bean.ClassInfoColor> viewModelColors = null;
        java.util.ArrayList<com.welsalia.kcb.data.bean.ClassInfoColor> viewModelVipColors = null;
        ClassInfoColorViewModel.OnClassInfoColorClickListener pageResultLauncher = null;

        // Any set bit causes both the page and the view model to be read again; for example,
        // setPage alone gives 0x1 and the lists are still bound again.
        if ((dirtyFlags & 0x7L) != 0) {
                // When page is null the listener stays null, and neither list is bound below.
                if (page != null) {
                    // read page.resultLauncher: the colour click listener that holds the page
                    pageResultLauncher = (ClassInfoColorViewModel.OnClassInfoColorClickListener) (Object) page.getResultLauncher();
                }
                // A null view model leaves both lists null, which skips both binder calls.
                if (viewModel != null) {
                    // read viewModel.colors
                    viewModelColors = viewModel.getColors();
                    // read viewModel.vipColors
                    viewModelVipColors = viewModel.getVipColors();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0 && pageResultLauncher != null) {
            // bindClassInfoColorList / bindClassInfoColorClickListener
            if (viewModelColors != null) {
                // One listener serves both lists, so a click in either list reaches the same
                // handler.
                ClassInfoColorViewModel.bindClassInfoColorList(this.mboundView1, viewModelColors, pageResultLauncher);
            }
            if (viewModelVipColors != null) {
                // The vip list is bound separately; if it is null, the second recycler view keeps
                // whatever it showed before.
                ClassInfoColorViewModel.bindClassInfoColorList(this.mboundView2, viewModelVipColors, pageResultLauncher);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
