/*
 * Binds one class schedule card from a ClassScheduleEntity: the cover colour and image, the name,
 * an in-use label, a delete icon shown only in edit mode, and one shared click listener on the
 * card, the use button and the delete icon. The edit flag arrives as LiveData that setIsEdit
 * registers in slot 0. The entity's three observables take slots 1 to 3 during executeBindings, so
 * a change to any of them calls onFieldChange, sets a dirty bit and schedules a pass. A pass
 * rewrites every view but reassigns the listeners only when the listener bit or the invalidate-all
 * bit is set.
 */
package com.welsalia.kcb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalia.kcb.R;

import bindingadapter.ViewBindingAdapters;

public class ItemClassScheduleBindingImpl extends ItemClassScheduleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 and 5 are the use button and the delete icon, found by id; slots 0 to 3 are the
        // card, the cover frame, the cover image and the name label.
        sViewsWithIds.put(R.id.use, 4);
        sViewsWithIds.put(R.id.delete, 5);
    }
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout mboundView0;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemClassScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 view slots, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemClassScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots: isEdit plus name, cover and selected; slot 5 is passed before slot 4
        // to match the parent's delete-then-use parameter order.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[5]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4]
            );
        this.delete.setTag(null);
        this.mboundView0 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.use.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidate-all bit; it sits inside both the 0x7f and 0x50 masks, so
                // a full pass also reassigns the listeners.
                mDirtyFlags = 0x40L;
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
        // 7 goes to setIsEdit, 27 to setOnItemClickListener and 34 to setViewModel; other ids
        // return false.
        if (7 == variableId) {
            setIsEdit((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (27 == variableId) {
            setOnItemClickListener((android.view.View.OnClickListener) variable);
        }
        else if (34 == variableId) {
            setViewModel((com.welsalia.kcb.data.db.entity.ClassScheduleEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEdit(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> IsEdit) {
        // Registering before storing moves the observer in slot 0 from the old LiveData to the new
        // one; a null argument unregisters slot 0.
        updateLiveDataRegistration(0, IsEdit);
        this.mIsEdit = IsEdit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setOnItemClickListener(@Nullable android.view.View.OnClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
        synchronized(this) {
            // 0x10 is inside the 0x50 mask, which is the only path that reassigns the three
            // listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.welsalia.kcb.data.db.entity.ClassScheduleEntity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 triggers a pass whose updateRegistration calls move slots 1 to 3 onto the new
            // entity's fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0: isEdit, 1: viewModel.name, 2: viewModel.cover, 3: viewModel.selected
        if (localFieldId >= 0 && localFieldId < 4 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> isEdit = mIsEdit;
        android.view.View.OnClickListener onItemClickListener = mOnItemClickListener;
        com.welsalia.kcb.data.db.entity.ClassScheduleEntity viewModel = mViewModel;
        boolean isEditValue = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        androidx.databinding.ObservableField<com.welsalia.kcb.data.bean.ClassScheduleCover> viewModelCover = null;
        androidx.databinding.ObservableBoolean viewModelSelected = null;
        java.lang.String viewModelNameGet = null;
        com.welsalia.kcb.data.bean.ClassScheduleCover viewModelCoverGet = null;
        boolean viewModelSelectedGet = false;

        // 0x7f covers all seven flags; if none is set, the pass ends without touching any view.
        if ((dirtyFlags & 0x7fL) == 0) {
            return;
        }
        // safeUnbox turns a null LiveData value into false, so the delete icon stays hidden until
        // an edit value is present.
        if (isEdit != null) {
            // read isEdit.getValue()
            isEditValue = androidx.databinding.ViewDataBinding.safeUnbox(isEdit.getValue());
        }
        if (viewModel != null) {
            viewModelName = viewModel.getName();
            viewModelCover = viewModel.getCover();
            viewModelSelected = viewModel.getSelected();
        }
        // Runs even with a null entity, which releases the previous entity's fields.
        updateRegistration(1, viewModelName);
        updateRegistration(2, viewModelCover);
        updateRegistration(3, viewModelSelected);
        if (viewModelName != null) {
            viewModelNameGet = viewModelName.get();
        }
        if (viewModelCover != null) {
            viewModelCoverGet = viewModelCover.get();
        }
        if (viewModelSelected != null) {
            viewModelSelectedGet = viewModelSelected.get();
        }
        // batch finished
        ViewBindingAdapters.setBgColor(this.mboundView1, viewModelCoverGet != null ? viewModelCoverGet.getColor() : null);
        ViewBindingAdapters.setImageDrawableName(this.mboundView2, viewModelCoverGet != null ? viewModelCoverGet.getDrawableName() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelNameGet);
        // A selected entity gets the first label; anything else, including a null entity, gets the
        // second.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.use, viewModelSelectedGet ? "使用中" : "使用");
        // The delete icon's visibility follows the edit flag.
        ViewBindingAdapters.setVisible(this.delete, isEditValue);
        // Example: if only isEdit changed, 0x1 & 0x50 = 0, so the listeners are kept; after
        // setOnItemClickListener the flags include 0x10, and all three views get the new listener,
        // even a null one.
        if ((dirtyFlags & 0x50L) != 0) {
            // The same listener serves three views, so it can tell them apart only by the View it
            // receives in onClick.
            this.mboundView0.setOnClickListener(onItemClickListener);
            this.use.setOnClickListener(onItemClickListener);
            this.delete.setOnClickListener(onItemClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEdit
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel.cover
        flag 3 (0x8L): viewModel.selected
        flag 4 (0x10L): onItemClickListener
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
