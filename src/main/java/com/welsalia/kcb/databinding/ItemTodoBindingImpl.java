package com.welsalia.kcb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindingadapter.ViewBindingAdapters;

public class ItemTodoBindingImpl extends ItemTodoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // contentLayout carries no binding tag, so it is found by its view id and placed in slot 8
        // of the mapped array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362178, 8);
    }
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemTodoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: indexes 0 to 7 are filled from tagged views and index 8 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemTodoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the three observables. Slots 8, 6, 7 and 1 become
        // contentLayout, date, delete and finish.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            );
        // contentLayout is left alone because it was located by id rather than by a tag.
        this.date.setTag(null);
        this.delete.setTag(null);
        this.finish.setTag(null);
        this.mboundView0 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is inside every mask executeBindings tests (0x37, 0x31, 0x32, 0x34 and
                // 0x28), so all views refresh.
                mDirtyFlags = 0x20L;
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
        // Only ids 27 and 34 are handled; any other id returns false.
        boolean variableSet = true;
        if (27 == variableId) {
            setOnItemClickListener((android.view.View.OnClickListener) variable);
        }
        else if (34 == variableId) {
            setViewModel((com.welsalia.kcb.data.db.entity.TodoEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnItemClickListener(@Nullable android.view.View.OnClickListener OnItemClickListener) {
        // Bit 0x8 is read only by the listener step (mask 0x28), so a new listener does not
        // recompute the entity's text or icon.
        this.mOnItemClickListener = OnItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.welsalia.kcb.data.db.entity.TodoEntity ViewModel) {
        // Bit 0x10 lies in the content, minutes and status masks, so a new entity re-reads and
        // re-registers all three observables but leaves the click listeners untouched.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls in executeBindings: 0 for content, 1 for
        // minutes and 2 for status. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMinutes((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the observable's value changed, so it sets bit 0x1 and returns true, which
     * lets the base class schedule a rebind. Other ids return false and leave the bits alone. The
     * minutes and status handlers work the same way with 0x2 and 0x4.
     */
    private boolean onChangeViewModelContent(androidx.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMinutes(androidx.databinding.ObservableInt ViewModelMinutes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.databinding.ObservableInt ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Bits are taken and cleared under the lock, so changes arriving during this pass set
        // fresh bits instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onItemClickListener = mOnItemClickListener;
        java.lang.String viewModelContent = null;
        com.welsalia.kcb.data.db.entity.TodoEntity viewModel = mViewModel;
        int viewModelStatus = 0;
        int viewModelMinutesInt0 = 0;
        java.lang.String viewModelMinutesInt0Min = null;
        boolean viewModelStatusInt1 = false;
        androidx.databinding.ObservableInt viewModelMinutes = null;
        androidx.databinding.ObservableInt viewModelStatus1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContentAndroidDataBindingObservableFieldJavaLangString = null;
        android.graphics.drawable.Drawable viewModelStatusInt1Drawable = null;

        if ((dirtyFlags & 0x37L) != 0) {


            // 0x31 means content, viewModel or invalidate-all is flagged.
            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel.content
                    if (viewModel != null) {


                        viewModelContentAndroidDataBindingObservableFieldJavaLangString = viewModel.getContent();
                    }
                    // Registering under local id 0 moves the listener onto the current content
                    // observable, so a later set() on it reaches onFieldChange. With a null entity
                    // the observable is null, and the text ends up null.
                    updateRegistration(0, viewModelContentAndroidDataBindingObservableFieldJavaLangString);

                    if (viewModelContentAndroidDataBindingObservableFieldJavaLangString != null) {
                        // read viewModel.content.get()
                        viewModelContent = viewModelContentAndroidDataBindingObservableFieldJavaLangString.get();
                    }
            }
            // A null entity or a null minutes observable leaves the count at 0, giving "0min"; a
            // count of 25 gives "25min".
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel.minutes
                    if (viewModel != null) {


                        viewModelMinutes = viewModel.getMinutes();
                    }
                    updateRegistration(1, viewModelMinutes);

                    if (viewModelMinutes != null) {
                        // read viewModel.minutes.get()
                        viewModelMinutesInt0 = viewModelMinutes.get();
                    }


                    // read viewModel.minutes + "min"
                    viewModelMinutesInt0Min = viewModelMinutesInt0 + "min";
            }
            // Only a status of exactly 1 counts as finished. Statuses 0 and 2, or a missing
            // observable (read as 0), all select the other drawable and pass false to
            // bindFinished.
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel.status
                    if (viewModel != null) {


                        viewModelStatus1 = viewModel.getStatus();
                    }
                    updateRegistration(2, viewModelStatus1);

                    if (viewModelStatus1 != null) {
                        // read viewModel.status.get()
                        viewModelStatus = viewModelStatus1.get();
                    }


                    // read viewModel.status == 1
                    viewModelStatusInt1 = (viewModelStatus) == (1);
                    if((dirtyFlags & 0x34L) != 0) {
                        if(viewModelStatusInt1) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // The drawable is resolved through AppCompatResources with the ImageView's
                    // context, picking one of two drawable resources by the finished flag.
                    viewModelStatusInt1Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), viewModelStatusInt1 ? 2131231689 : 2131231694);
            }
        }
        // The same listener is set on date, delete and finish, so it must tell the three actions
        // apart by the View it receives.
        if ((dirtyFlags & 0x28L) != 0) {
            ViewBindingAdapters.setOnClick(this.date, onItemClickListener);
            ViewBindingAdapters.setOnClick(this.delete, onItemClickListener);
            ViewBindingAdapters.setOnClick(this.finish, onItemClickListener);
        }
        // The icon and the finished state share the status mask, so they always change together.
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewModelStatusInt1Drawable);
            ViewBindingAdapters.bindFinished(this.mboundView3, viewModelStatusInt1);
        }
        // The content text is refreshed on the content, viewModel or invalidate-all bits.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelContent);
        }
        // The minutes label is refreshed on the minutes, viewModel or invalidate-all bits.
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelMinutesInt0Min);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.content
        flag 1 (0x2L): viewModel.minutes
        flag 2 (0x4L): viewModel.status
        flag 3 (0x8L): onItemClickListener
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): viewModel.status == 1 is false
        flag 7 (0x80L): viewModel.status == 1 is true
    flag mapping end*/
}
