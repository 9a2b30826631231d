/*
 * Binds the login layout to a page object and a WeChatLoginViewModel. Setters and LiveData
 * observers set bits in mDirtyFlags and request a rebind. executeBindings then snapshots and
 * clears those bits and updates only the views whose inputs changed. The agree LiveData drives the
 * checkbox drawable and tint, and the view model's channel list drives the visibility of the two
 * channel buttons. Clicks go to the page's onClickBack, to the view model's toggleAgreement, or,
 * through ClickCallback ids 1 and 2, to onChannelClick with QQ or WECHAT. Every read and write of
 * mDirtyFlags synchronizes on this.
 */
package com.welsalia.kcb.databinding;

import bindingadapter.ViewBindingAdapters;
import callback.ClickCallback;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, and only one view is captured by id alone. It lands in
        // bindings slot 5, which the constructor passes on as tvUser.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363797, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    /**
     * Created once on first use, then re-pointed at the current page through setValue on each
     * rebind instead of being reallocated.
     */
    private OnClickListenerImpl mPageOnClickBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnClickAgreeAndroidViewViewOnClickListener;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 6-slot array, one slot per bound or
        // id-captured view. The private constructor then picks the views out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 and 1. Both slots watch the same
        // getAgreed LiveData, as onFieldChange shows.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[4]
            );
        // Clears the tags on the bound views. setRootTag then tags the root with this binding so
        // DataBindingUtil can find it from the view.
        this.ivCheckbox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.qqLogin.setTag(null);
        this.wechatLogin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new ClickCallback(this, 2);
        mCallback20 = new ClickCallback(this, 1);
        // Marks everything dirty so the first executeBindings sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 forces a full rebind. Every mask tested in executeBindings (0x14, 0x19,
                // 0x1a, 0x18, 0x10) contains it, so every branch runs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the id setPage reports and 34 the id setViewModel reports. Any other id returns
        // false, so the caller learns that the variable is not part of this layout.
        if (28 == variableId) {
            setPage((com.welsalia.kcb.module.mine.login.LoginActivity) variable);
        }
        else if (34 == variableId) {
            setViewModel((com.welsalia.common.module.wechatlogin.WeChatLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.welsalia.kcb.module.mine.login.LoginActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // 0x4 appears only in mask 0x14, so a new page rebinds just the back-button listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.welsalia.common.module.wechatlogin.WeChatLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in masks 0x19, 0x1a and 0x18. A new view model therefore re-reads the agree
            // value for both the tint and the drawable, and also re-reads the channels and the
            // checkbox listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 observe the same LiveData but set different bits: 0x1 reruns the tint
        // branch (mask 0x19) and 0x2 reruns the drawable branch (mask 0x1a). Unknown slots return
        // false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOIsAgree((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOIsAgree1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOIsAgree(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOIsAgree, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Any other id returns false without setting a
        // bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOIsAgree1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOIsAgree1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen under one lock. A bit set by another thread while this
            // pass runs therefore stays in mDirtyFlags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelOIsAgree = false;
        boolean viewModelOSupportWithQq = false;
        com.welsalia.kcb.module.mine.login.LoginActivity Page = mPage;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelOIsAgree1 = false;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxViewModelOIsAgreeViewIvCheckboxAndroidContentContextGetDrawableViewModelOIsAgreeViewIvCheckboxAndroidContentContextGetDrawableJavaLangObjectNullVecentDrawable223AndroidResAndroidCheckedCheckboxVecentDrawable224AndroidResAndroidUnchecked = null;
        com.welsalia.common.module.wechatlogin.WeChatLoginViewModel ViewModel = mViewModel;
        android.view.View.OnClickListener WeChatLoginViewModelAnonClassOnClickListener = null;
        boolean viewModelOSupportWithWeChat = false;
        java.util.List<com.welsalia.common.data.bean.LoginChannel> viewModelOChannels = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> androidxDatabindingViewDataBindingSafeUnboxViewModelOIsAgreeViewModelOIsAgree = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelOIsAgreeViewModelOIsAgree1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> androidxDatabindingViewDataBindingSafeUnboxViewModelOIsAgree1ViewModelOIsAgree1 = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelOIsAgree1ViewModelOIsAgree11 = null;
        android.view.View.OnClickListener PageOnClickBackAndroidViewViewOnClickListener = null;

        // Runs on a page change or a full rebind. With a null Page the listener stays null, so the
        // back view loses its click listener.
        if ((dirtyFlags & 0x14L) != 0) {

                if (Page != null) {
                    // read Page::onClickBack
                    PageOnClickBackAndroidViewViewOnClickListener = (((mPageOnClickBackAndroidViewViewOnClickListener == null) ? (mPageOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageOnClickBackAndroidViewViewOnClickListener).setValue(Page));
                }
        }

        // Tint branch. Example: if only observer slot 0 fired, mDirtyFlags is 0x1, and 0x1 & 0x19
        // is non-zero. The agree value is re-read and the tint reapplied, while the 0x14 and 0x18
        // branches are skipped.
        if ((dirtyFlags & 0x19L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.oIsAgree
                    androidxDatabindingViewDataBindingSafeUnboxViewModelOIsAgreeViewModelOIsAgree = ViewModel.getAgreed();
                }
                // Moves observer slot 0 onto whatever LiveData is current, dropping the previous
                // registration. A null argument just unregisters it.
                updateLiveDataRegistration(0, androidxDatabindingViewDataBindingSafeUnboxViewModelOIsAgreeViewModelOIsAgree);

                if (androidxDatabindingViewDataBindingSafeUnboxViewModelOIsAgreeViewModelOIsAgree != null) {
                    // read ViewModel.oIsAgree.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelOIsAgreeViewModelOIsAgree1 = androidxDatabindingViewDataBindingSafeUnboxViewModelOIsAgreeViewModelOIsAgree.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.oIsAgree.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelOIsAgree = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelOIsAgreeViewModelOIsAgree1);
        }

        // Drawable branch. It reads the same agree value through observer slot 1, so it reruns on
        // 0x2, 0x8 or 0x10.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.oIsAgree
                    androidxDatabindingViewDataBindingSafeUnboxViewModelOIsAgree1ViewModelOIsAgree1 = ViewModel.getAgreed();
                }
                updateLiveDataRegistration(1, androidxDatabindingViewDataBindingSafeUnboxViewModelOIsAgree1ViewModelOIsAgree1);


                if (androidxDatabindingViewDataBindingSafeUnboxViewModelOIsAgree1ViewModelOIsAgree1 != null) {
                    // read ViewModel.oIsAgree.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelOIsAgree1ViewModelOIsAgree11 = androidxDatabindingViewDataBindingSafeUnboxViewModelOIsAgree1ViewModelOIsAgree1.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.oIsAgree.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelOIsAgree1 = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelOIsAgree1ViewModelOIsAgree11);
            // Records in the local copy of the flags which side of the agree choice was taken:
            // 0x40 for true, 0x20 for false.
            if((dirtyFlags & 0x1aL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelOIsAgree1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // pick the checkbox drawable for the agree state
                androidxDatabindingViewDataBindingSafeUnboxViewModelOIsAgreeViewIvCheckboxAndroidContentContextGetDrawableViewModelOIsAgreeViewIvCheckboxAndroidContentContextGetDrawableJavaLangObjectNullVecentDrawable223AndroidResAndroidCheckedCheckboxVecentDrawable224AndroidResAndroidUnchecked = ((androidxDatabindingViewDataBindingSafeUnboxViewModelOIsAgree1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCheckbox.getContext(), 2131231343)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCheckbox.getContext(), 2131231344)));
        }

        // Channels branch, run on 0x8 or 0x10. With a null view model the channel list and the
        // checkbox listener both stay null.
        if ((dirtyFlags & 0x18L) != 0) {



                if (ViewModel != null) {
                        // read ViewModel.channels
                        viewModelOChannels = ViewModel.getChannels();
                        // read ViewModel::onClickAgree
                        WeChatLoginViewModelAnonClassOnClickListener = (((mViewModelOnClickAgreeAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAgreeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickAgreeAndroidViewViewOnClickListener).setValue(ViewModel));
                }


                // A null or empty channel list leaves both booleans false, so both buttons receive
                // false from setVisible.
                if (viewModelOChannels != null) {
                    // read ViewModel.channels.contains(LoginChannel.WECHAT)
                    viewModelOSupportWithWeChat = viewModelOChannels.contains(com.welsalia.common.data.bean.LoginChannel.WECHAT);
                    // read ViewModel.channels.contains(LoginChannel.QQ)
                    viewModelOSupportWithQq = viewModelOChannels.contains(com.welsalia.common.data.bean.LoginChannel.QQ);
                }
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            // Applied under the same mask as the drawable branch, so the image only changes when
            // the drawable was recomputed.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivCheckbox, androidxDatabindingViewDataBindingSafeUnboxViewModelOIsAgreeViewIvCheckboxAndroidContentContextGetDrawableViewModelOIsAgreeViewIvCheckboxAndroidContentContextGetDrawableJavaLangObjectNullVecentDrawable223AndroidResAndroidCheckedCheckboxVecentDrawable224AndroidResAndroidUnchecked);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Uses the value read through slot 0, so a change seen only by slot 1 does not reapply
            // the tint.
            com.welsalia.common.module.wechatlogin.WeChatLoginViewModel.setTintPrimaryColor(this.ivCheckbox, androidxDatabindingViewDataBindingSafeUnboxViewModelOIsAgree);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Rebinding the checkbox click here means a null view model leaves it with a null
            // listener.
            ViewBindingAdapters.setOnClick(this.ivCheckbox, WeChatLoginViewModelAnonClassOnClickListener);
            ViewBindingAdapters.setVisible(this.qqLogin, viewModelOSupportWithQq);
            ViewBindingAdapters.setVisible(this.wechatLogin, viewModelOSupportWithWeChat);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ViewBindingAdapters.setOnClick(this.mboundView1, PageOnClickBackAndroidViewViewOnClickListener);
        }
        // The two channel callbacks are fixed objects made in the constructor, so they are
        // attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewBindingAdapters.setOnClick(this.qqLogin, mCallback20);
            ViewBindingAdapters.setOnClick(this.wechatLogin, mCallback21);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.welsalia.kcb.module.mine.login.LoginActivity value;
        /**
         * A null target returns null, so the view gets no listener rather than one whose onClick
         * would dereference null.
         */
        public OnClickListenerImpl setValue(com.welsalia.kcb.module.mine.login.LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBack(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.welsalia.common.module.wechatlogin.WeChatLoginViewModel value;
        /**
         * Same pattern as OnClickListenerImpl: returns null when there is no view model to call
         * toggleAgreement on.
         */
        public OnClickListenerImpl1 setValue(com.welsalia.common.module.wechatlogin.WeChatLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toggleAgreement(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.oIsAgree
        flag 1 (0x2L): viewModel.oIsAgree
        flag 2 (0x4L): page
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.oIsAgree is false
        flag 6 (0x40L): viewModel.oIsAgree is true
    flag mapping end*/

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.welsalia.common.module.wechatlogin.WeChatLoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Id 2 comes from mCallback21 on wechatLogin and id 1 from mCallback20 on qqLogin. Any
        // other id, or a click while no view model is set, does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onChannelClick(com.welsalia.common.data.bean.LoginChannel.WECHAT);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onChannelClick(com.welsalia.common.data.bean.LoginChannel.QQ);
                }
                break;
            }
        }
    }
}
