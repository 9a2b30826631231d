/*
 * Pushes a ClassInfoIcon into the icon item layout. The model's drawable name goes to one
 * ImageView. Its observable select flag picks the fill and stroke colour strings of a rounded
 * frame and the visibility of a second ImageView. setViewModel, onFieldChange and invalidateAll
 * record changes as bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose inputs changed. The flag field is read and
 * written under the instance lock because setters and the rebind touch it at separate times.
 */
package com.welsalia.kcb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bindingadapter.ViewBindingAdapters;

public class ItemClassInfoIconBindingImpl extends ItemClassInfoIconBinding {

    /**
     * Both null, so mapBindings gets no included layouts and no id lookups for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public ItemClassInfoIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four views out of root, at indices 0 to 3, into the array that the private
        // constructor casts into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemClassInfoIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots this binding can watch; slot 0 is the select flag
        // registered in executeBindings.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Queues a first full pass, so every view is filled even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs: 0x4 lies in both masks 0x7 and 0x6 used by
                // executeBindings, so every view is refreshed, and the all-ones starting value of
                // mDirtyFlags is replaced.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags, and again after any
            // setter call or observed change.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 34, the same id announced by setViewModel; any other id changes
        // nothing and returns false.
        if (34 == variableId) {
            setViewModel((com.welsalia.kcb.data.bean.ClassInfoIcon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.welsalia.kcb.data.bean.ClassInfoIcon ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls in both masks 0x7 and 0x6, so a new model refreshes the drawable, the
            // colours and the visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the ObservableBoolean registered by updateRegistration(0, ...) in
        // executeBindings; no other slot exists, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelect((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelect(androidx.databinding.ObservableBoolean ViewModelSelect, int fieldId) {
        // Only field id 0 sets flag 0x1. Since 0x1 is in mask 0x7 but not 0x6, a select toggle
        // recolours the frame and shows or hides the second image without reloading the drawable.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change arriving during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDrawableName = null;
        com.welsalia.kcb.data.bean.ClassInfoIcon viewModel = mViewModel;
        java.lang.String viewModelSelectedBoxColorJavaLangObjectBooleanStringViewModelSelectedBoxColor = null;
        boolean viewModelSelectGet = false;
        androidx.databinding.ObservableBoolean viewModelSelect = null;
        java.lang.String viewModelSelectedBoxStrokeColorJavaLangObjectBooleanStringViewModelSelectedBoxStrokeColor = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // Read only when 0x2 or 0x4 is set; on a select-only pass the name stays null,
                    // but it is never applied because setImageDrawableName below uses the same
                    // mask.
                    if ((dirtyFlags & 0x6L) != 0) {
                        // read viewModel.drawableName
                        viewModelDrawableName = viewModel.getDrawableName();
                    }
                    // read viewModel.select
                    viewModelSelect = viewModel.getSelect();
                }
                // Runs on every pass so slot 0 follows whichever ObservableBoolean the current
                // model returns; with a null model or null select, null is passed here.
                updateRegistration(0, viewModelSelect);


                if ((dirtyFlags & 0x7L) != 0) {
                    if(viewModelSelect != null) {
                        // read viewModel.select.get()
                        viewModelSelectGet = viewModelSelect.get();
                    }
                    if((dirtyFlags & 0x7L) != 0) {
                        if(viewModelSelectGet) {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read viewModelSelect.get() ? "#21EF7979" : "#00EF7979"
                    viewModelSelectedBoxColorJavaLangObjectBooleanStringViewModelSelectedBoxColor = ((viewModelSelectGet) ? ("#21EF7979") : ("#00EF7979"));
                    // read viewModelSelect.get() ? "#FFEF7979" : "#00EF7979"
                    viewModelSelectedBoxStrokeColorJavaLangObjectBooleanStringViewModelSelectedBoxStrokeColor = ((viewModelSelectGet) ? ("#FFEF7979") : ("#00EF7979"));
                }
        }
        // With a null model or a null select, viewModelSelectGet stays false, so the frame gets
        // the unselected fill and stroke strings and the second image gets setVisible with false.
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingAdapters.setBgColor(this.mboundView1, viewModelSelectedBoxColorJavaLangObjectBooleanStringViewModelSelectedBoxColor);
            ViewBindingAdapters.setStrokeColorString(this.mboundView1, viewModelSelectedBoxStrokeColorJavaLangObjectBooleanStringViewModelSelectedBoxStrokeColor);
            ViewBindingAdapters.setVisible(this.mboundView3, viewModelSelectGet);
        }
        // Example: after setViewModel the flags are 0x2, and 0x2 & 0x6 is non-zero, so the image
        // is reloaded. After a select change they are 0x1, and 0x1 & 0x6 is 0, so this call is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapters.setImageDrawableName(this.mboundView2, viewModelDrawableName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.select
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.select.get() ? "#21EF7979" : "#00EF7979"
        flag 4 (0x10L): viewModel.select.get() ? "#21EF7979" : "#00EF7979"
        flag 5 (0x20L): viewModel.select.get() ? "#FFEF7979" : "#00EF7979"
        flag 6 (0x40L): viewModel.select.get() ? "#FFEF7979" : "#00EF7979"
    flag mapping end*/
}
