/*
 * Implements the time dialog binding with a bit mask that records which of its five variables
 * changed, so only those values reach the views. Each setter stores its value, sets its bit, sends
 * a notice under its BR id and requests a rebind. invalidateAll sets one extra bit that forces
 * every view to update. executeBindings takes and clears the mask under a lock, then writes the
 * title, the cancel text and listener, and the confirm text and listener to three text views.
 */
package com.welsalia.kcb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalia.kcb.R;

public class DialogCommonTimeBindingImpl extends DialogCommonTimeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two pickers are found by id, at binding slots 4 and 5; slots 0 to 3 are views
        // that mapBindings finds by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hourView, 4);
        sViewsWithIds.put(R.id.minuteView, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public DialogCommonTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array from the view tree: slot 0 is the root frame, 1 to 3
        // are the text views, 4 and 5 are the pickers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogCommonTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.NumberPicker) bindings[4]
            , (android.widget.NumberPicker) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each view's tag is cleared once the view is held, so the tag that mapBindings used to
        // find it is not left behind.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Because invalidateAll runs at construction, the first executeBindings pushes every value
        // to the views, including nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than combined with |= because bit 5 alone passes
                // every check in executeBindings; each mask used there includes 0x20.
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
        boolean variableSet = true;
        // Ids follow BR: 1 is cancelTxt, 3 confirmTxt, 14 onClickCancel, 15 onClickConfirm and 32
        // title. Any other id returns false to show that this layout has no such variable, and a
        // value of the wrong type throws ClassCastException in the cast.
        if (1 == variableId) {
            setCancelTxt((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setConfirmTxt((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setOnClickCancel((android.view.View.OnClickListener) variable);
        }
        else if (15 == variableId) {
            setOnClickConfirm((android.view.View.OnClickListener) variable);
        }
        else if (32 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCancelTxt(@Nullable java.lang.String CancelTxt) {
        this.mCancelTxt = CancelTxt;
        synchronized(this) {
            // Bit 0 stands for cancelTxt; only the flag update is made under the lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setConfirmTxt(@Nullable java.lang.String ConfirmTxt) {
        this.mConfirmTxt = ConfirmTxt;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setOnClickCancel(@Nullable android.view.View.OnClickListener OnClickCancel) {
        this.mOnClickCancel = OnClickCancel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setOnClickConfirm(@Nullable android.view.View.OnClickListener OnClickConfirm) {
        this.mOnClickConfirm = OnClickConfirm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so changes inside a bound value never cause a rebind;
        // only the setters and invalidateAll do.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is read and cleared under the lock, so a setter that runs during this pass
            // sets bits for the next pass instead of losing them.
            mDirtyFlags = 0;
        }
        java.lang.String cancelTxt = mCancelTxt;
        java.lang.String confirmTxt = mConfirmTxt;
        android.view.View.OnClickListener onClickCancel = mOnClickCancel;
        android.view.View.OnClickListener onClickConfirm = mOnClickConfirm;
        java.lang.String title = mTitle;
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, cancelTxt);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The cancel listener goes on the same view that shows the cancel text; a null
            // listener leaves that view with no click handler.
            this.mboundView2.setOnClickListener(onClickCancel);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, confirmTxt);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The confirm text and its listener share one view, the same way the cancel pair does.
            this.mboundView3.setOnClickListener(onClickConfirm);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cancelTxt
        flag 1 (0x2L): confirmTxt
        flag 2 (0x4L): onClickCancel
        flag 3 (0x8L): onClickConfirm
        flag 4 (0x10L): title
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
