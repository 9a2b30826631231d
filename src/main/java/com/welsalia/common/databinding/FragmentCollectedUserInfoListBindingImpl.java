/*
 * Fills the collected-user-info layout from the app-wide user LiveData: a FrameLayout root with
 * two TextViews and an ImageView, all found by binding tags rather than ids. The constructor
 * captures the four views, then invalidateAll marks everything dirty and schedules a rebind. When
 * the observed LiveData changes, onFieldChange sets a dirty bit and returns true so a rebind is
 * requested. executeBindings then reads the singleton's LiveData, registers it in slot 0 and
 * derives text, visibility and avatar from whether a User value is present. Dirty flags are read
 * and cleared under the instance lock.
 */
package com.welsalia.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindingadapter.ViewBindingAdapters;

public class FragmentCollectedUserInfoListBindingImpl extends FragmentCollectedUserInfoListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because no layout is included and no view needs an id lookup, so
        // mapBindings finds every view through its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public FragmentCollectedUserInfoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns a 4-entry array indexed by each view's
        // binding number, read in the private constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCollectedUserInfoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots this binding watches; slot 0 holds the user
        // LiveData.
        super(bindingComponent, root, 1
            );
        this.mDirtyFlags = -1;
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags held the binding markers that mapBindings used; they are cleared once each view
        // has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root so that a later bind on the same view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with the single invalidate-all bit,
                // which the 0x3 masks in executeBindings treat as covering every expression.
                mDirtyFlags = 0x2L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot returns false, so no rebind is
        // requested for it.
        switch (localFieldId) {
            case 0 :
                return onChangeAhzyGlobalLiveDataINSTANCEOAhzyUserLiveData((com.welsalia.common.data.bean.AhzyGlobalLiveData.AhzyUserLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAhzyGlobalLiveDataINSTANCEOAhzyUserLiveData(com.welsalia.common.data.bean.AhzyGlobalLiveData.AhzyUserLiveData AhzyGlobalLiveDataINSTANCEOAhzyUserLiveData, int fieldId) {
        // field id 0 stands for any change of the observed object
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps bits that are already pending, such as invalidate-all, and
                    // returning true makes ViewDataBinding request a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while the views are
            // being updated sets fresh bits and leads to another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welsalia.common.data.bean.User androidLiveDataValue = null;
        java.lang.String stringValueUserAvatarUrlOrNull = null;
        androidx.lifecycle.LiveData<com.welsalia.common.data.bean.User> AhzyGlobalLiveDataINSTANCEOAhzyUserLiveData = null;
        boolean androidLiveDataValueNotNull = false;
        java.lang.String stringValueUserNickName = null;
        boolean androidLiveDataValueNull = false;
        java.lang.String stringValue = null;
        com.welsalia.common.data.bean.AhzyGlobalLiveData AhzyGlobalLiveDataINSTANCE = null;
        com.welsalia.common.data.bean.User androidLiveDataValue_1 = null;

        // 0x3 covers both the LiveData change bit 0x1 and invalidate-all 0x2, so either one
        // re-reads the user.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read AhzyGlobalLiveData.INSTANCE
                    AhzyGlobalLiveDataINSTANCE = com.welsalia.common.data.bean.AhzyGlobalLiveData.INSTANCE;
                    // read AhzyGlobalLiveData.INSTANCE.OAhzyUserLiveData
                    AhzyGlobalLiveDataINSTANCEOAhzyUserLiveData = AhzyGlobalLiveDataINSTANCE.getOAhzyUserLiveData();
                    // Registering slot 0 on every pass keeps the observation on whatever LiveData
                    // the singleton returns now; if that LiveData is null, the value stays null
                    // and the no-user path is taken.
                    updateLiveDataRegistration(0, AhzyGlobalLiveDataINSTANCEOAhzyUserLiveData);
                if(AhzyGlobalLiveDataINSTANCEOAhzyUserLiveData != null) {
                    // read AhzyGlobalLiveData.INSTANCE.OAhzyUserLiveData.getValue()
                    androidLiveDataValue = AhzyGlobalLiveDataINSTANCEOAhzyUserLiveData.getValue();
                }

                    // read AhzyGlobalLiveData.INSTANCE.OAhzyUserLiveData.getValue() != null
                    androidLiveDataValueNotNull = (androidLiveDataValue) != (null);
                    androidLiveDataValue_1 = androidLiveDataValue;
                    // read AhzyGlobalLiveData.INSTANCE.OAhzyUserLiveData.getValue() == null
                    androidLiveDataValueNull = (androidLiveDataValue) == (null);
                // Bits 0x4 and 0x8 live only in the local copy and never reach mDirtyFlags; they
                // choose which derived value is needed, so the nickname is read only when a User
                // is present.
                if((dirtyFlags & 0x3L) != 0) {
                    if(androidLiveDataValueNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read AhzyGlobalLiveData.INSTANCE.OAhzyUserLiveData.getValue()?.avatarUrl
                    stringValueUserAvatarUrlOrNull = ((androidLiveDataValue_1) != null) ? (androidLiveDataValue_1.getAvatarUrl()) : (null);
        }

        // Example: after a LiveData change with a User present, dirtyFlags is 0x1 | 0x4 = 0x5, so
        // the nickname is read; with no value it is 0x1 | 0x8 = 0x9, and stringValueUserNickName
        // stays null.
        if ((dirtyFlags & 0x4L) != 0) {
                if(androidLiveDataValue_1 != null) {
                    // read AhzyGlobalLiveData.INSTANCE.OAhzyUserLiveData.getValue()?.nickName
                    stringValueUserNickName = androidLiveDataValue_1.getNickName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // placeholder text when no user is logged in, else the nickname
                stringValue = androidLiveDataValueNull ? "用户未登录，未收集" : stringValueUserNickName;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views update in one block: mboundView1 gets the text, mboundView2 is passed
            // true only without a user, and mboundView3 is passed true only with one and gets the
            // avatar URL, which is null when there is no user.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringValue);
            ViewBindingAdapters.setVisible(this.mboundView2, androidLiveDataValueNull);
            ViewBindingAdapters.setVisible(this.mboundView3, androidLiveDataValueNotNull);
            ViewBindingAdapters.loadImage(this.mboundView3, stringValueUserAvatarUrlOrNull, null);
        }
    }
    /* dirty flags
        0x1L: AhzyGlobalLiveData.INSTANCE.OAhzyUserLiveData
        0x2L: invalidate all
        0x4L: a user is present (read the nickname)
        0x8L: no user is present
    */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
