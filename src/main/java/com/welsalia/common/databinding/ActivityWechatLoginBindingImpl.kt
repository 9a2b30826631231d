/*
 * Binds the WeChat login screen's views to a WeChatLoginActivity (the page) and a
 * WeChatLoginViewModel, using mDirtyFlags as a bit mask of what must be refreshed. Setters and
 * LiveData change callbacks OR bits into the mask under the instance lock and request a rebind.
 * executeBindings then takes and clears the mask, recomputes only the values whose bits are set,
 * and pushes them into the views. Four LiveData slots (0–3) map to bits 0x1–0x8, the page to 0x10
 * and the view model to 0x20. The bit 0x40, set by invalidateAll, forces everything to run. Taps
 * on the QQ and WeChat rows go through ClickCallback ids 1 and 2 into _internalCallbackOnClick,
 * which reads the current view model at click time.
 */
package com.welsalia.common.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.R
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.common.module.wechatlogin.WeChatLoginViewModel
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import bindingadapter.ViewBindingAdapters
import callback.ClickCallback

/**
 * Receives the view array built by mapBindings and hands six of its slots to the base binding; the
 * 4 is the number of observable local fields, matching the ids 0–3 that onFieldChange handles.
 */
class ActivityWechatLoginBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : ActivityWechatLoginBinding(
    bindingComponent, root, 4,
    bindings[3] as TextView,
    bindings[2] as QMUIRadiusImageView,
    bindings[4] as ImageView,
    bindings[5] as QMUIRoundLinearLayout,
    bindings[9] as TextView,
    bindings[7] as QMUIRoundLinearLayout
), ClickCallback.Listener {

    /**
     * mapBindings walks the layout and fills a 10-slot array; sViewsWithIds puts tv_user in slot
     * 9, which the primary constructor passes on as the base binding's fifth view.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds)
    )

    /**
     * Listener wrappers are cached so every rebind reuses the same instance and only swaps its
     * target.
     */
    private var mPageOnClickBackAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    private var mViewModelOnClickAgreeAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
    /**
     * Starts at -1 (all bits set), so everything counts as pending until init calls invalidateAll.
     */
    private var mDirtyFlags: Long = -1
    private val mboundView0: androidx.constraintlayout.widget.ConstraintLayout
    private val mboundView1: android.widget.ImageView
    private val mboundView6: android.widget.TextView
    private val mboundView8: android.widget.TextView
    /**
     * Created once in init with ids 1 (QQ row) and 2 (WeChat row); these ids are the sourceId
     * values _internalCallbackOnClick switches on.
     */
    private val mCallback1: ClickCallback
    private val mCallback2: ClickCallback
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Assigns rather than ORs 0x40. That bit is contained in every mask executeBindings tests
     * (0x50, 0x6f, 0x60, 0x61, 0x62, 0x64, 0x68), so this one bit makes every branch run.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration. Slots 1 and 3 both
     * watch viewModel.agreed: bit 0x2 drives the checkbox tint and bit 0x8 drives its drawable. A
     * true return tells the caller a rebind is needed.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelOAppName(`object` as MutableLiveData<String>?, fieldId)
            1 -> return onChangeViewModelOIsAgree(`object` as MutableLiveData<Boolean>?, fieldId)
            2 -> return onChangeViewModelOAppIcon(`object` as MutableLiveData<Int>?, fieldId)
            3 -> return onChangeViewModelOIsAgree1(`object` as MutableLiveData<Boolean>?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelOAppName(
        viewModelOAppName: MutableLiveData<String>?, fieldId: Int
    ): Boolean {
        // Only fieldId 0, a change of the whole LiveData value, marks slot 0 dirty; any other id
        // is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelOIsAgree(
        viewModelOIsAgree: MutableLiveData<Boolean>?, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelOIsAgree1(
        viewModelOIsAgree: MutableLiveData<Boolean>?, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelOAppIcon(
        viewModelOAppIcon: MutableLiveData<Int>?, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Accepts only ids 28 (page) and 34 (viewModel); for any other id it returns false so the
     * caller knows the variable was not taken.
     */
    override fun setVariable(variable: Int, variableValue: Any?): Boolean {
        var variableSet = true
        if (28 == variable) {
            setPage(variableValue as WeChatLoginActivity?)
        } else if (34 == variable) {
            setViewModel(variableValue as WeChatLoginViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The field is written before the lock is taken; executeBindings reads mPage only after it has
     * taken the mask, so a rebind sees the new page.
     */
    override fun setPage(Page: WeChatLoginActivity?) {
        this.mPage = Page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(28)
        super.requestRebind()
    }

    override fun setViewModel(ViewModel: WeChatLoginViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(34)
        super.requestRebind()
    }

    /**
     * Taking and clearing the mask under the lock means a change that arrives during this pass
     * sets fresh bits and triggers another pass, so it is not lost.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var pageViewModelChannelsChannelsPageonClickBackAndroidViewViewOnClickListener: OnClickListenerImpl? =
            null
        var viewModelOnClickAgreeAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
        val pageViewModelBind: Boolean
        var pageViewModelBindViewString: String? = null
        var pageViewModelBindViewString1: String? = null
        var pageViewModelChannelsChannelsContainsWECHATViewVisibleBoolean = false
        var pageViewModelChannelsChannelsContainsQQViewVisibleBoolean = false
        var pageViewModelOAppName: String? = null
        var viewModelOIsAgreeIcLoginAgreeSelectIcLoginAgreeUnselect: Drawable? = null
        var pageViewModelIsAgree: Boolean
        val pageOnClick: WeChatLoginActivity? = mPage
        var viewModelChannelsGetValue: List<LoginChannel>?
        var viewModelIsAgree = false
        var pageViewModelOAppIcon: Int? = null
        val pageViewModel: WeChatLoginViewModel? = mViewModel
        // 0x50 is page (0x10) or full refresh (0x40). When the page is null, the local listener
        // stays null and the back button gets no click target.
        if (dirtyFlags and 0x50L != 0L) {
            if (pageOnClick != null) {
                if (mPageOnClickBackAndroidViewViewOnClickListener == null) {
                    pageViewModelChannelsChannelsPageonClickBackAndroidViewViewOnClickListener =
                        OnClickListenerImpl()
                    mPageOnClickBackAndroidViewViewOnClickListener =
                        pageViewModelChannelsChannelsPageonClickBackAndroidViewViewOnClickListener
                } else {
                    pageViewModelChannelsChannelsPageonClickBackAndroidViewViewOnClickListener =
                        mPageOnClickBackAndroidViewViewOnClickListener
                }
                pageViewModelChannelsChannelsPageonClickBackAndroidViewViewOnClickListener =
                    pageViewModelChannelsChannelsPageonClickBackAndroidViewViewOnClickListener!!.setValue(
                        pageOnClick
                    )
            }
        }
        // 0x6f covers slots 0–3 (0x1–0x8), the view model (0x20) and full refresh (0x40).
        if (dirtyFlags and 0x6fL != 0L) {
            // bind and channels are plain properties with no observer, so changes to them reach
            // the views only after setViewModel or invalidateAll.
            if (dirtyFlags and 0x60L != 0L) {
                if (pageViewModel != null) {
                    pageViewModelBind = pageViewModel.bind
                    viewModelChannelsGetValue = pageViewModel.channels
                    if (mViewModelOnClickAgreeAndroidViewViewOnClickListener == null) {
                        viewModelOnClickAgreeAndroidViewViewOnClickListener = OnClickListenerImpl1()
                        mViewModelOnClickAgreeAndroidViewViewOnClickListener =
                            viewModelOnClickAgreeAndroidViewViewOnClickListener
                    } else {
                        viewModelOnClickAgreeAndroidViewViewOnClickListener =
                            mViewModelOnClickAgreeAndroidViewViewOnClickListener
                    }
                    viewModelOnClickAgreeAndroidViewViewOnClickListener =
                        viewModelOnClickAgreeAndroidViewViewOnClickListener!!.setValue(pageViewModel)
                } else {
                    pageViewModelBind = false
                    viewModelChannelsGetValue = null
                }
                if (pageViewModelBind) {
                    dirtyFlags = dirtyFlags or 0x100L
                    dirtyFlags = dirtyFlags or 0x1000L
                } else {
                    dirtyFlags = dirtyFlags or 0x80L
                    dirtyFlags = dirtyFlags or 0x800L
                }
                // Example: bind = true picks the bind labels for both the QQ text (mboundView6)
                // and the WeChat text (mboundView8); false, or a null view model, picks the login
                // labels.
                pageViewModelBindViewString = if (pageViewModelBind) "QQ一键绑定" else "QQ一键登录"
                pageViewModelBindViewString1 = if (pageViewModelBind) "微信一键绑定" else "微信一键登录"
                // A null channel list leaves both visibility flags false, so both login rows are
                // passed false.
                if (viewModelChannelsGetValue != null) {
                    pageViewModelChannelsChannelsContainsWECHATViewVisibleBoolean =
                        viewModelChannelsGetValue.contains(LoginChannel.WECHAT)
                    pageViewModelChannelsChannelsContainsQQViewVisibleBoolean =
                        viewModelChannelsGetValue.contains(LoginChannel.QQ)
                }
            }
            if (dirtyFlags and 0x61L != 0L) {
                // Re-registers slot 0 on the current tip LiveData, or clears it when there is
                // none, so later value changes come back through onFieldChange with id 0.
                val viewModelOAppName = if (pageViewModel != null) pageViewModel.tip else null
                updateLiveDataRegistration(0, viewModelOAppName)
                if (viewModelOAppName != null) {
                    pageViewModelOAppName = viewModelOAppName.value
                }
            }
            if (dirtyFlags and 0x62L != 0L) {
                val viewModelOIsAgree = if (pageViewModel != null) pageViewModel.agreed else null
                updateLiveDataRegistration(1, viewModelOIsAgree)
                // safeUnbox turns a null value into false, so an unset agreed value renders as not
                // agreed.
                viewModelIsAgree = ViewDataBinding.safeUnbox(
                    if (viewModelOIsAgree != null) viewModelOIsAgree.value else null
                )
            }
            if (dirtyFlags and 0x64L != 0L) {
                val viewModelOAppIcon = if (pageViewModel != null) pageViewModel.iconRes else null
                updateLiveDataRegistration(2, viewModelOAppIcon)
                if (viewModelOAppIcon != null) {
                    pageViewModelOAppIcon = viewModelOAppIcon.value
                }
            }
            if (dirtyFlags and 0x68L != 0L) {
                val viewModelOIsAgree1 = if (pageViewModel != null) pageViewModel.agreed else null
                updateLiveDataRegistration(3, viewModelOIsAgree1)
                pageViewModelIsAgree = ViewDataBinding.safeUnbox(
                    if (viewModelOIsAgree1 != null) viewModelOIsAgree1.value else null
                )
                if (dirtyFlags and 0x68L != 0L) {
                    dirtyFlags =
                        if (pageViewModelIsAgree) dirtyFlags or 0x400L else dirtyFlags or 0x200L
                }
                // The drawable is resolved with ivCheckbox's context: true gives
                // ic_login_agree_select and false gives ic_login_agree_unselect.
                viewModelOIsAgreeIcLoginAgreeSelectIcLoginAgreeUnselect =
                    AppCompatResources.getDrawable(
                        ivCheckbox.context,
                        if (pageViewModelIsAgree) R.drawable.ic_login_agree_select else R.drawable.ic_login_agree_unselect
                    )
            }
        }
        // The apply phase tests the same masks as the compute phase, so a view is only touched
        // when its value was just recomputed.
        if (dirtyFlags and 0x61L != 0L) {
            TextViewBindingAdapter.setText(appName, pageViewModelOAppName)
        }
        if (dirtyFlags and 0x64L != 0L) {
            // A null icon id leaves the current image in place; the image is not cleared.
            if (pageViewModelOAppIcon != null) {
                imgLogo.setImageDrawable(
                    AppCompatResources.getDrawable(imgLogo.context, pageViewModelOAppIcon)
                )
            }
        }
        if (dirtyFlags and 0x68L != 0L) {
            ImageViewBindingAdapter.setImageDrawable(
                ivCheckbox,
                viewModelOIsAgreeIcLoginAgreeSelectIcLoginAgreeUnselect
            )
        }
        if (dirtyFlags and 0x62L != 0L) {
            // The tint uses slot 1's copy of agreed, while the drawable above uses slot 3's copy.
            WeChatLoginViewModel.setTintPrimaryColor(ivCheckbox, viewModelIsAgree)
        }
        if (dirtyFlags and 0x60L != 0L) {
            ViewBindingAdapters.setOnClick(ivCheckbox, viewModelOnClickAgreeAndroidViewViewOnClickListener)
            TextViewBindingAdapter.setText(mboundView6, pageViewModelBindViewString)
            TextViewBindingAdapter.setText(mboundView8, pageViewModelBindViewString1)
            ViewBindingAdapters.setVisible(
                qqLogin, pageViewModelChannelsChannelsContainsQQViewVisibleBoolean
            )
            ViewBindingAdapters.setVisible(
                wechatLogin, pageViewModelChannelsChannelsContainsWECHATViewVisibleBoolean
            )
        }
        // The back listener goes on mboundView1 and may be null when no page is set.
        if (dirtyFlags and 0x50L != 0L) {
            ViewBindingAdapters.setOnClick(
                mboundView1,
                pageViewModelChannelsChannelsPageonClickBackAndroidViewViewOnClickListener
            )
        }
        // The channel callbacks depend on no variable, so they are attached only on a full
        // refresh.
        if (dirtyFlags and 0x40L != 0L) {
            ViewBindingAdapters.setOnClick(qqLogin, mCallback1)
            ViewBindingAdapters.setOnClick(wechatLogin, mCallback2)
        }
    }

    // Listener Stub Implementations
    class OnClickListenerImpl : View.OnClickListener {
        private var value: WeChatLoginActivity? = null
        /**
         * Returns null for a null target, so views get no listener at all instead of one whose
         * onClick would hit a null value.
         */
        fun setValue(value: WeChatLoginActivity?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }

        override fun onClick(arg0: View) {
            value!!.onClickBack(arg0)
        }
    }

    class OnClickListenerImpl1 : View.OnClickListener {
        private var value: WeChatLoginViewModel? = null
        /**
         * Same null rule as the back listener: with no view model, ivCheckbox gets a null click
         * listener.
         */
        fun setValue(value: WeChatLoginViewModel?): OnClickListenerImpl1? {
            this.value = value
            return if (value == null) null else this
        }

        override fun onClick(arg0: View) {
            value!!.toggleAgreement(arg0)
        }
    }

    /**
     * Maps id 2 to LoginChannel.WECHAT and id 1 to LoginChannel.QQ; if no view model is set, the
     * click is dropped.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        var viewModelOnChannelClickLoginChannelWechat: Boolean
        val viewModel: WeChatLoginViewModel
        when (sourceId) {
            2 -> {
                viewModel = mViewModel ?: return
                viewModelOnChannelClickLoginChannelWechat = true
                viewModel.onChannelClick(if (viewModelOnChannelClickLoginChannelWechat) LoginChannel.WECHAT else LoginChannel.QQ)
            }
            1 -> {
                viewModel = mViewModel ?: return
                viewModelOnChannelClickLoginChannelWechat = false
                viewModel.onChannelClick(if (viewModelOnChannelClickLoginChannelWechat) LoginChannel.WECHAT else LoginChannel.QQ)
            }
        }
    }

    // flag mapping
    //   flag 0 (0x1L): viewModel.appName
    //   flag 1 (0x2L): viewModel.isAgree
    //   flag 2 (0x4L): viewModel.appIcon
    //   flag 3 (0x8L): viewModel.isAgree
    //   flag 4 (0x10L): page
    //   flag 5 (0x20L): viewModel
    //   flag 6 (0x40L): null
    //   flag 7 (0x80L): viewModel.bind ? "QQ一键绑定" : "QQ一键登录"
    //   flag 8 (0x100L): viewModel.bind ? "QQ一键绑定" : "QQ一键登录"
    //   flag 9 (0x200L): viewModel.isAgree ? @drawable/ic_login_agree_select : @drawable/ic_login_agree_unselect
    //   flag 10 (0x400L): viewModel.isAgree ? @drawable/ic_login_agree_select : @drawable/ic_login_agree_unselect
    //   flag 11 (0x800L): viewModel.bind ? "微信一键绑定" : "微信一键登录"
    //   flag 12 (0x1000L): viewModel.bind ? "微信一键绑定" : "微信一键登录"
    //  End flag mapping
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Only tv_user is looked up by resource id; the other slots are filled from their layout
         * tags.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.tv_user, 9)
        }
    }

    /**
     * Clears the tags mapBindings used to find each bound view and tags the root. It creates the
     * click callbacks, then calls invalidateAll to queue the first full bind.
     */
    init {
        mDirtyFlags = -0x1
        appName.setTag(null as Any?)
        imgLogo.setTag(null as Any?)
        ivCheckbox.setTag(null as Any?)
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as ImageView
        mboundView1.setTag(null)
        mboundView6 = bindings[6] as TextView
        mboundView6.setTag(null)
        mboundView8 = bindings[8] as TextView
        mboundView8.setTag(null)
        qqLogin.setTag(null as Any?)
        wechatLogin.setTag(null as Any?)
        setRootTag(root)
        // listeners
        mCallback2 = ClickCallback(this, 2)
        mCallback1 = ClickCallback(this, 1)
        invalidateAll()
    }
}
