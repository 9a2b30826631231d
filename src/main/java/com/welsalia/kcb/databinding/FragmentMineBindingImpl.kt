/*
 * Keeps the fifteen mapped views of a profile screen in step with a MineFragment page object and a
 * MineViewModel. Setting either variable, or a change in the view model's oIsNeedUpdate or oUser
 * LiveData, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock, and refreshes only the view groups whose mask they hit. Clicks
 * go through eight reusable listener objects that forward to the page's onClick methods, so clicks
 * do nothing useful until a page is set. The init block stores the mapped views and calls
 * invalidateAll, so the first pass binds everything.
 */
package com.welsalia.kcb.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.welsalia.common.data.bean.User
import com.welsalia.common.util.AuditChecker
import com.welsalia.kcb.module.mine.MineFragment
import com.welsalia.kcb.module.mine.MineViewModel
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout
import bindingadapter.ViewBindingAdapters

/**
 * The 2 passed to the base class is the number of observed fields, matching local ids 0
 * (oIsNeedUpdate) and 1 (oUser) used in onFieldChange and updateLiveDataRegistration.
 */
class FragmentMineBindingImpl private constructor(
    component: DataBindingComponent?, view: View, bindings: Array<Any?>,
) : FragmentMineBinding(component, view, 2) {

    /**
     * mapBindings walks the inflated view tree and fills a 15-slot array indexed by binding tag.
     * With no includes and no id-only views, slots 0 to 14 become the mboundView fields.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 15, sIncludes, sViewsWithIds)
    )

    /**
     * Each listener is created at most once and then re-pointed at the current page through
     * setValue on every listener pass.
     */
    private var mPageOnClickAccountSettingAndroidViewViewOnClickListener: OnClickListenerImpl4? = null
    private var mPageOnClickAgreementAndroidViewViewOnClickListener: OnClickListenerImpl5? = null
    private var mPageOnClickContactAndroidViewViewOnClickListener: OnClickListenerImpl3? = null
    private var mPageOnClickFeedbackAndroidViewViewOnClickListener: OnClickListenerImpl6? = null
    private var mPageOnClickLoginAndroidViewViewOnClickListener: OnClickListenerImpl2? = null
    private var mPageOnClickPolicyAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
    private var mPageOnClickUpdateAndroidViewViewOnClickListener: OnClickListenerImpl7? = null
    private var mPageOnClickVipAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    /**
     * Bits: 0x1 oIsNeedUpdate, 0x2 oUser, 0x4 page, 0x8 viewModel, 0x10 everything. Higher bits
     * exist only on the local copy inside executeBindings. Starting at -1 means every bit is set.
     */
    private var mDirtyFlags: Long = -1
    private val mboundView0: FrameLayout
    private val mboundView1: QMUIRoundFrameLayout
    private val mboundView10: TextView
    private val mboundView11: FrameLayout
    private val mboundView12: FrameLayout
    private val mboundView13: FrameLayout
    private val mboundView14: FrameLayout
    private val mboundView2: QMUIRadiusImageView
    private val mboundView3: ImageView
    private val mboundView4: TextView
    private val mboundView5: TextView
    private val mboundView6: ImageView
    private val mboundView7: QMUIRoundFrameLayout
    private val mboundView8: FrameLayout
    private val mboundView9: FrameLayout
    /**
     * Replaces all pending bits with 0x10, which every mask in executeBindings contains, so the
     * next pass refreshes every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Stays true while any dirty bit, local or invalidate-all, is still waiting for
     * executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Id 28 routes to setPage and id 34 to setViewModel. Any other id returns false, so the caller
     * knows this layout has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (28 == variableId) {
            setPage(variable as MineFragment?)
        } else if (34 == variableId) {
            setViewModel(variable as MineViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x4 only falls in mask 0x14, so a new page rewires the eight click listeners but leaves
     * texts, images and visibility alone.
     */
    override fun setPage(page: MineFragment?) {
        this.mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(28)
        super.requestRebind()
    }

    /**
     * Bit 0x8 falls in both 0x19 and 0x1a. A new view model therefore rebinds the update row and
     * the user header, and moves both LiveData registrations to the new model.
     */
    override fun setViewModel(viewModel: MineViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(34)
        super.requestRebind()
    }

    /**
     * The local ids here must match the ones given to updateLiveDataRegistration. Returning true
     * tells the base class that a rebind is needed.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelOIsNeedUpdate(
                `object` as MutableLiveData<Boolean?>?,
                fieldId
            )

            1 -> onChangeViewModelOUser(`object` as MutableLiveData<User?>?, fieldId)
            else -> false
        }
    }

    private fun onChangeViewModelOIsNeedUpdate(
        ViewModelOIsNeedUpdate: MutableLiveData<Boolean?>?,
        fieldId: Int,
    ): Boolean {
        // Only fieldId 0, the whole LiveData value, marks the update row dirty. Any other field id
        // is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelOUser(ViewModelOUser: MutableLiveData<User?>?, fieldId: Int): Boolean {
        // Same rule as for oIsNeedUpdate, but it sets bit 0x2, which only the user-header mask
        // 0x1a covers.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        // Copying and clearing under the lock means a change that lands during this pass sets
        // fresh bits and schedules another pass, and is not wiped out.
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val page = mPage
        val viewModel = mViewModel
        var pageOnClickVipAndroidViewViewOnClickListener: OnClickListenerImpl? = null
        var pageOnClickPolicyAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
        var pageOnClickLoginAndroidViewViewOnClickListener: OnClickListenerImpl2? = null
        var pageOnClickContactAndroidViewViewOnClickListener: OnClickListenerImpl3? = null
        var pageOnClickAccountSettingAndroidViewViewOnClickListener: OnClickListenerImpl4? = null
        var pageOnClickAgreementAndroidViewViewOnClickListener: OnClickListenerImpl5? = null
        var pageOnClickFeedbackAndroidViewViewOnClickListener: OnClickListenerImpl6? = null
        var pageOnClickUpdateAndroidViewViewOnClickListener: OnClickListenerImpl7? = null
        // 0x14 means page changed or everything invalidated. If page is null, every listener local
        // stays null, and setOnClick later receives null.
        if ((dirtyFlags and 0x14L) != 0L) {
            if (page != null) {
                if (mPageOnClickVipAndroidViewViewOnClickListener == null) {
                    mPageOnClickVipAndroidViewViewOnClickListener = OnClickListenerImpl()
                }
                pageOnClickVipAndroidViewViewOnClickListener =
                        mPageOnClickVipAndroidViewViewOnClickListener!!.setValue(page)
                if (mPageOnClickPolicyAndroidViewViewOnClickListener == null) {
                    mPageOnClickPolicyAndroidViewViewOnClickListener = OnClickListenerImpl1()
                }
                pageOnClickPolicyAndroidViewViewOnClickListener =
                        mPageOnClickPolicyAndroidViewViewOnClickListener!!.setValue(page)
                if (mPageOnClickLoginAndroidViewViewOnClickListener == null) {
                    mPageOnClickLoginAndroidViewViewOnClickListener = OnClickListenerImpl2()
                }
                pageOnClickLoginAndroidViewViewOnClickListener =
                        mPageOnClickLoginAndroidViewViewOnClickListener!!.setValue(page)
                if (mPageOnClickContactAndroidViewViewOnClickListener == null) {
                    mPageOnClickContactAndroidViewViewOnClickListener = OnClickListenerImpl3()
                }
                pageOnClickContactAndroidViewViewOnClickListener =
                        mPageOnClickContactAndroidViewViewOnClickListener!!.setValue(page)
                if (mPageOnClickAccountSettingAndroidViewViewOnClickListener == null) {
                    mPageOnClickAccountSettingAndroidViewViewOnClickListener = OnClickListenerImpl4()
                }
                pageOnClickAccountSettingAndroidViewViewOnClickListener =
                        mPageOnClickAccountSettingAndroidViewViewOnClickListener!!.setValue(page)
                if (mPageOnClickAgreementAndroidViewViewOnClickListener == null) {
                    mPageOnClickAgreementAndroidViewViewOnClickListener = OnClickListenerImpl5()
                }
                pageOnClickAgreementAndroidViewViewOnClickListener =
                        mPageOnClickAgreementAndroidViewViewOnClickListener!!.setValue(page)
                if (mPageOnClickFeedbackAndroidViewViewOnClickListener == null) {
                    mPageOnClickFeedbackAndroidViewViewOnClickListener = OnClickListenerImpl6()
                }
                pageOnClickFeedbackAndroidViewViewOnClickListener =
                        mPageOnClickFeedbackAndroidViewViewOnClickListener!!.setValue(page)
                if (mPageOnClickUpdateAndroidViewViewOnClickListener == null) {
                    mPageOnClickUpdateAndroidViewViewOnClickListener = OnClickListenerImpl7()
                }
                pageOnClickUpdateAndroidViewViewOnClickListener =
                        mPageOnClickUpdateAndroidViewViewOnClickListener!!.setValue(page)
            }
        }
        var auditPassed = false
        // 0x1a means oUser, viewModel or everything. If only oIsNeedUpdate changed (0x1), this
        // block is skipped and auditPassed stays false. The user views are not rebound either,
        // because the same mask guards them.
        if ((dirtyFlags and 0x1aL) != 0L) {
            val appStatus = AuditChecker.adOptionInfo?.appStatus
            // VIP information is only shown once the app is no longer under review
            auditPassed = appStatus != "AUDITING"
            // 0x4000 and 0x2000 only record which way the audit check went during this pass.
            // 0x4000 gates the VIP flag below.
            dirtyFlags = if (auditPassed) dirtyFlags or 0x4000L else dirtyFlags or 0x2000L
        }
        var drawableRes: Drawable? = null
        var textColor = 0
        var updateText: String? = null
        var avatarUrl: String? = null
        var user: User? = null
        var expireText: String? = null
        var userIsNull = false
        // 0x1b is the union of the update-row mask 0x19 and the user mask 0x1a.
        if ((dirtyFlags and 0x1bL) != 0L) {
            if ((dirtyFlags and 0x19L) != 0L) {
                val viewModelOIsNeedUpdate = viewModel?.oIsNeedUpdate
                // Registers an observer under local id 0. A different LiveData replaces the old
                // registration, and a null view model leaves nothing observed.
                updateLiveDataRegistration(0, viewModelOIsNeedUpdate)
                // safeUnbox turns a null value into false, so a missing or empty LiveData shows
                // the already-up-to-date state.
                val isNeedUpdate = ViewDataBinding.safeUnbox(viewModelOIsNeedUpdate?.value)
                // These bits only record which branch was taken during this pass.
                dirtyFlags = if (isNeedUpdate) {
                    dirtyFlags or 0x40L or 0x100L or 0x1000L
                } else {
                    dirtyFlags or 0x20L or 0x80L or 0x800L
                }
                // With an update pending, the TextView gets an end drawable. Otherwise the
                // drawable is null, which removes any earlier one.
                drawableRes = if (isNeedUpdate) AppCompatResources.getDrawable(
                    mboundView10.context,
                    2131231080
                ) else null
                updateText = if (isNeedUpdate) "有新版本" else "当前已是最新版本"
                // Two colour resources are chosen by the same flag. For example, isNeedUpdate true
                // gives the "new version" text, the first colour and the drawable.
                textColor = if (isNeedUpdate) getColorFromResource(
                    mboundView10,
                    2131100347
                ) else getColorFromResource(
                    mboundView10,
                    2131100380
                )
            }
            if ((dirtyFlags and 0x1aL) != 0L) {
                // Same registration pattern as above, under local id 1 for the user LiveData.
                val viewModelOUser = viewModel?.oUser
                updateLiveDataRegistration(1, viewModelOUser)
                user = viewModelOUser?.value
                // userIsNull drives the login prompt, the visibility of mboundView6 and the choice
                // between bits 0x400 and 0x200.
                userIsNull = user == null
                dirtyFlags = if (userIsNull) {
                    dirtyFlags or 0x400L
                } else {
                    dirtyFlags or 0x200L
                }
                val expireTime = user?.expireTime
                avatarUrl = user?.avatarUrl
                // only the date part of the expiry time is shown
                val expireDate = expireTime?.substring(0, 10)
                // With a null user the concatenation still yields a string. mboundView5 is hidden
                // in that case anyway, because showVipInfo ends up false.
                expireText = "会员到期时间:" + expireDate
            }
        }
        // The nickname is taken only when 0x200 (user present) was set in this pass. Otherwise it
        // starts as null and is fixed up below.
        var nickName: String? =
            if ((dirtyFlags and 0x200L) != 0L && user != null) user.nickName else null
        // The user's mStatus counts only when the audit check passed (0x4000).
        var showVipInfo =
            if ((dirtyFlags and 0x4000L) != 0L && user != null) user.mStatus else false
        // Example: with a null user, nickName becomes the login prompt and showVipInfo false. With
        // a user present but appStatus equal to "AUDITING", showVipInfo is false whatever mStatus
        // holds.
        if ((dirtyFlags and 0x1aL) != 0L) {
            if (userIsNull) {
                nickName = "点击登录"
            }
            if (!auditPassed) {
                showVipInfo = false
            }
        } else {
            nickName = null
            showVipInfo = false
        }
        // Listener mapping: login on 1, agreement on 11, policy on 12, contact on 13, feedback on
        // 14, VIP on 7, account setting on 8, update on 9.
        if ((dirtyFlags and 0x14L) != 0L) {
            ViewBindingAdapters.setOnClick(mboundView1, pageOnClickLoginAndroidViewViewOnClickListener)
            ViewBindingAdapters.setOnClick(mboundView11, pageOnClickAgreementAndroidViewViewOnClickListener)
            ViewBindingAdapters.setOnClick(mboundView12, pageOnClickPolicyAndroidViewViewOnClickListener)
            ViewBindingAdapters.setOnClick(mboundView13, pageOnClickContactAndroidViewViewOnClickListener)
            ViewBindingAdapters.setOnClick(mboundView14, pageOnClickFeedbackAndroidViewViewOnClickListener)
            ViewBindingAdapters.setOnClick(mboundView7, pageOnClickVipAndroidViewViewOnClickListener)
            ViewBindingAdapters.setOnClick(mboundView8, pageOnClickAccountSettingAndroidViewViewOnClickListener)
            ViewBindingAdapters.setOnClick(mboundView9, pageOnClickUpdateAndroidViewViewOnClickListener)
        }
        // Colour, text and end drawable are written together, so the update row always reflects
        // one consistent state.
        if ((dirtyFlags and 0x19L) != 0L) {
            mboundView10.setTextColor(textColor)
            TextViewBindingAdapter.setText(mboundView10, updateText)
            mboundView10.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRes, null)
        }
        // The avatar loads from avatarUrl with a fixed placeholder drawable. The VIP icon (3) and
        // expiry text (5) share showVipInfo, and mboundView6 shows only when no user is present.
        if ((dirtyFlags and 0x1aL) != 0L) {
            ViewBindingAdapters.loadImage(
                mboundView2,
                avatarUrl,
                AppCompatResources.getDrawable(mboundView2.context, 2131231335)
            )
            ViewBindingAdapters.setVisible(mboundView3, showVipInfo)
            TextViewBindingAdapter.setText(mboundView4, nickName)
            TextViewBindingAdapter.setText(mboundView5, expireText)
            ViewBindingAdapters.setVisible(
                mboundView5,
                showVipInfo
            )
            ViewBindingAdapters.setVisible(
                mboundView6,
                userIsNull
            )
        }
    }

    // Listener Stub Implementations
    class OnClickListenerImpl : View.OnClickListener {
        /**
         * setValue returns null for a null page, so the binding hands null to setOnClick instead
         * of a listener. onClick relies on value having been set.
         */
        private var value: MineFragment? = null
        fun setValue(value: MineFragment?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }

        override fun onClick(arg0: View) {
            value!!.onClickVip(arg0)
        }
    }

    /**
     * Forwards clicks to onClickPolicy. The binding attaches it to mboundView12.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        private var value: MineFragment? = null
        fun setValue(value: MineFragment?): OnClickListenerImpl1? {
            this.value = value
            return if (value == null) null else this
        }

        override fun onClick(arg0: View) {
            value!!.onClickPolicy(arg0)
        }
    }

    /**
     * Forwards clicks to onClickLogin. The binding attaches it to mboundView1, the header block.
     */
    class OnClickListenerImpl2 : View.OnClickListener {
        private var value: MineFragment? = null
        fun setValue(value: MineFragment?): OnClickListenerImpl2? {
            this.value = value
            return if (value == null) null else this
        }

        override fun onClick(arg0: View) {
            value!!.onClickLogin(arg0)
        }
    }

    /**
     * Forwards clicks to onClickContact. The binding attaches it to mboundView13.
     */
    class OnClickListenerImpl3 : View.OnClickListener {
        private var value: MineFragment? = null
        fun setValue(value: MineFragment?): OnClickListenerImpl3? {
            this.value = value
            return if (value == null) null else this
        }

        override fun onClick(arg0: View) {
            value!!.onClickContact(arg0)
        }
    }

    /**
     * Forwards clicks to onClickAccountSetting. The binding attaches it to mboundView8.
     */
    class OnClickListenerImpl4 : View.OnClickListener {
        private var value: MineFragment? = null
        fun setValue(value: MineFragment?): OnClickListenerImpl4? {
            this.value = value
            return if (value == null) null else this
        }

        override fun onClick(arg0: View) {
            value!!.onClickAccountSetting(arg0)
        }
    }

    /**
     * Forwards clicks to onClickAgreement. The binding attaches it to mboundView11.
     */
    class OnClickListenerImpl5 : View.OnClickListener {
        private var value: MineFragment? = null
        fun setValue(value: MineFragment?): OnClickListenerImpl5? {
            this.value = value
            return if (value == null) null else this
        }

        override fun onClick(arg0: View) {
            value!!.onClickAgreement(arg0)
        }
    }

    /**
     * Forwards clicks to onClickFeedback. The binding attaches it to mboundView14.
     */
    class OnClickListenerImpl6 : View.OnClickListener {
        private var value: MineFragment? = null
        fun setValue(value: MineFragment?): OnClickListenerImpl6? {
            this.value = value
            return if (value == null) null else this
        }

        override fun onClick(arg0: View) {
            value!!.onClickFeedback(arg0)
        }
    }

    /**
     * Forwards clicks to onClickUpdate. The binding attaches it to mboundView9, the row whose text
     * shows the update state.
     */
    class OnClickListenerImpl7 : View.OnClickListener {
        private var value: MineFragment? = null
        fun setValue(value: MineFragment?): OnClickListenerImpl7? {
            this.value = value
            return if (value == null) null else this
        }

        override fun onClick(arg0: View) {
            value!!.onClickUpdate(arg0)
        }
    }

    /**
     * Both are null: the layout has no included layouts and no views referenced only by id, so
     * mapBindings finds views by binding tag alone.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }

    /**
     * Casts each mapped slot to its view type and clears the binding tag the layout carried.
     * setRootTag ties the root view to this binding, and invalidateAll schedules the first full
     * pass.
     */
    init {
        mboundView0 = bindings[0] as FrameLayout
        mboundView0.tag = null
        mboundView1 = bindings[1] as QMUIRoundFrameLayout
        mboundView1.tag = null
        mboundView10 = bindings[10] as TextView
        mboundView10.tag = null
        mboundView11 = bindings[11] as FrameLayout
        mboundView11.tag = null
        mboundView12 = bindings[12] as FrameLayout
        mboundView12.tag = null
        mboundView13 = bindings[13] as FrameLayout
        mboundView13.tag = null
        mboundView14 = bindings[14] as FrameLayout
        mboundView14.tag = null
        mboundView2 = bindings[2] as QMUIRadiusImageView
        mboundView2.tag = null
        mboundView3 = bindings[3] as ImageView
        mboundView3.tag = null
        mboundView4 = bindings[4] as TextView
        mboundView4.tag = null
        mboundView5 = bindings[5] as TextView
        mboundView5.tag = null
        mboundView6 = bindings[6] as ImageView
        mboundView6.tag = null
        mboundView7 = bindings[7] as QMUIRoundFrameLayout
        mboundView7.tag = null
        mboundView8 = bindings[8] as FrameLayout
        mboundView8.tag = null
        mboundView9 = bindings[9] as FrameLayout
        mboundView9.tag = null
        setRootTag(view)
        invalidateAll()
    }
}
