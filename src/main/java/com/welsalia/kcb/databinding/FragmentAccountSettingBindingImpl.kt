/*
 * Binds the account-settings screen layout to an AccountSettingFragment so that the back, logoff
 * and logout rows call into that page. The page is stored by setPage, which sets a dirty bit and
 * requests a rebind. executeBindings then reads and clears the dirty bits under a lock, attaches
 * reusable click listeners that hold the page, and passes the title and back listener to the
 * included top bar binding. Invalidation, pending-binding checks and the lifecycle owner are all
 * forwarded to that top bar binding as well.
 */
package com.welsalia.kcb.databinding

import bindingadapter.ViewBindingAdapters
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.welsalia.kcb.R
import com.welsalia.kcb.module.mine.accountsetting.AccountSettingFragment
import com.welsalia.kcb.module.mine.accountsetting.AccountSettingViewModel
import com.welsalia.kcb.module.mine.accountsetting.LogoutDialogInitializer
import com.rainy.dialog.DialogHelper

class FragmentAccountSettingBindingImpl : FragmentAccountSettingBinding {

    companion object {
        /**
         * Five view slots are mapped; the top bar layout is included inside the view at slot 1,
         * and its binding is stored at slot 4.
         */
        private val includes = ViewDataBinding.IncludedLayouts(5)

        init {
            includes.setIncludes(
                1,
                arrayOf("layout_topbar"),
                intArrayOf(4),
                intArrayOf(R.layout.layout_topbar)
            )
        }

        /**
         * Null because no views are looked up by id; every slot is found through layout tags.
         */
        private val viewsWithIds: SparseIntArray? = null
    }

    private var pageOnClickBackAndroidViewViewOnClickListener: OnClickListenerImpl2? = null
    private var pageOnClickLogoffAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
    private var pageOnClickLogoutAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    /**
     * Bit 0x1 marks a new page and 0x4 marks a full invalidation; the constructor replaces the
     * starting -1 with 0x4 through invalidateAll.
     */
    private var dirtyFlags: Long = -1
    private val rootFrame: FrameLayout
    private val topBarBinding: LayoutTopbarBinding
    private val logoffView: LinearLayout
    private val logoutView: LinearLayout

    constructor(
        component: DataBindingComponent?,
        view: View,
    ) : this(
        component, view,
        ViewDataBinding.mapBindings(
            component, view, 5,
            includes, viewsWithIds
        )
    )

    private constructor(
        component: DataBindingComponent?, view: View,
        os: Array<Any?>
    ) : super(component, view, 0, os[1] as LinearLayout) {
        // Slots match the mapping above: 0 root frame, 1 padding root, 2 logoff row, 3 logout row,
        // 4 top bar binding.
        rootFrame = os[0] as FrameLayout
        // Clearing the tags once the views are mapped keeps later binding lookups from matching
        // them again.
        rootFrame.tag = null
        topBarBinding = os[4] as LayoutTopbarBinding
        // Registering the child binding lets this binding drive its rebinding and lifecycle.
        setContainedBinding(topBarBinding)
        logoffView = os[2] as LinearLayout
        logoffView.tag = null
        logoutView = os[3] as LinearLayout
        logoutView.tag = null
        paddingRoot.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing is enough here, because 0x4 forces every branch of
            // executeBindings to run.
            dirtyFlags = 0x4
        }
        topBarBinding.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        // A pending change in the top bar alone still counts as pending for this screen.
        return if (topBarBinding.hasPendingBindings()) {
            true
        } else false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        topBarBinding.lifecycleOwner = lifecycleOwner
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false
    }

    override fun setVariable(
        variableId: Int,
        variable: Any?
    ): Boolean {
        var variableSet = true
        // 28 is the id routed to the page and 34 the id routed to the view model; any other id
        // returns false.
        if (28 == variableId) {
            setPage(variable as AccountSettingFragment?)
        } else if (34 == variableId) {
            setViewModel(variable as AccountSettingViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setPage(
        Page: AccountSettingFragment?
    ) {
        this.mPage = Page
        synchronized(this) {
            // OR keeps any bits already pending, so a full invalidation queued earlier is not
            // lost.
            dirtyFlags = dirtyFlags or 0x1
        }
        notifyPropertyChanged(28)
        super.requestRebind()
    }

    override fun setViewModel(
        ViewModel: AccountSettingViewModel?
    ) {
        this.mViewModel = ViewModel
    }

    override fun executeBindings() {
        var pageOnClickLogoutListener: OnClickListenerImpl? = null
        var pageOnClickLogoffListener: OnClickListenerImpl1? = null
        var pageOnClickBackListener: OnClickListenerImpl2? = null
        // The flags are copied and reset inside the lock so that changes made while binding runs
        // mark a new pass.
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val page = mPage
        // 0x5 matches either a new page or a full pass. For example, flags 0x1 AND 0x5 gives 0x1,
        // so the listeners are rebuilt. When page is null, all three stay null and the rows lose
        // their handlers below.
        if (dirtyFlags and 0x5 != 0L && page != null) {
            // Each listener object is created once and then re-pointed at the current page, so
            // repeated binds allocate nothing new.
            var logoutImpl = pageOnClickLogoutAndroidViewViewOnClickListener
            if (logoutImpl == null) {
                logoutImpl = OnClickListenerImpl()
                pageOnClickLogoutAndroidViewViewOnClickListener = logoutImpl
            }
            pageOnClickLogoutListener = logoutImpl.setValue(page)
            var logoffImpl = pageOnClickLogoffAndroidViewViewOnClickListener
            if (logoffImpl == null) {
                logoffImpl = OnClickListenerImpl1()
                pageOnClickLogoffAndroidViewViewOnClickListener = logoffImpl
            }
            pageOnClickLogoffListener = logoffImpl.setValue(page)
            var backImpl = pageOnClickBackAndroidViewViewOnClickListener
            if (backImpl == null) {
                backImpl = OnClickListenerImpl2()
                pageOnClickBackAndroidViewViewOnClickListener = backImpl
            }
            pageOnClickBackListener = backImpl.setValue(page)
        }
        // The title is written only on a full pass. After setPage alone, 0x1 AND 0x4 is 0, so the
        // title is left unchanged.
        if (dirtyFlags and 0x4 != 0L) {
            topBarBinding.title = "账号管理"
        }
        if (dirtyFlags and 0x5 != 0L) {
            topBarBinding.onClickBack = pageOnClickBackListener
            ViewBindingAdapters.setOnClick(logoffView, pageOnClickLogoffListener)
            ViewBindingAdapters.setOnClick(logoutView, pageOnClickLogoutListener)
        }
        // Runs the top bar's own pending bindings in the same pass, after its title and back
        // listener have been set.
        executeBindingsOn(topBarBinding)
    }

    // Listener Stub Implementations
    class OnClickListenerImpl2 : View.OnClickListener {
        private var value: AccountSettingFragment? = null
        override fun onClick(arg0: View?) {
            // Calls the page's exitActivity. The value is only non-null after it was bound with a
            // page.
            value!!.exitActivity()
        }

        fun setValue(value: AccountSettingFragment?): OnClickListenerImpl2? {
            this.value = value
            // Returning null for a null page means the view is given no listener at all, rather
            // than one that would fail on click.
            return if (value == null) null else this
        }
    }

    class OnClickListenerImpl1 : View.OnClickListener {
        private var value: AccountSettingFragment? = null
        override fun onClick(arg0: View?) {
            val page = value!!
            // Marks the dialog as an account deletion instead of a logout
            page.isAccountCancel = true
            // The flag is set on the page before the dialog is built, so the initializer can see
            // it.
            DialogHelper.bindDialog(LogoutDialogInitializer(page)).show(page)
        }

        fun setValue(value: AccountSettingFragment?): OnClickListenerImpl1? {
            this.value = value
            return if (value == null) null else this
        }
    }

    class OnClickListenerImpl : View.OnClickListener {
        private var value: AccountSettingFragment? = null
        override fun onClick(arg0: View?) {
            val page = value!!
            // Shows the same dialog as the logoff row but leaves isAccountCancel untouched, so
            // whatever value it already has is kept.
            DialogHelper.bindDialog(LogoutDialogInitializer(page)).show(page)
        }

        fun setValue(value: AccountSettingFragment?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }
    }

}
