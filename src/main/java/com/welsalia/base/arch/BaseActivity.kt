/*
 * Base for screens that bind a ViewBinding, wrap its root in a PageStateView, optionally stack a
 * title bar above it, and then call initData. The activity is also a main-thread coroutine scope
 * that is cancelled in onDestroy, so coroutines launched from it end with the screen.
 */
package com.welsalia.base.arch

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.welsalia.base.util.invokeInflate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import stateview.PageStateView

/**
 * Activity 基类：按泛型反射加载页面的 ViewBinding，外包状态视图，页面在[initData]中初始化
 */
abstract class BaseActivity<VB : ViewBinding> : FragmentActivity(), CoroutineScope by MainScope() {

    lateinit var mViewBinding: VB
    lateinit var mStateView: PageStateView
    var topBar: TextView? = null

    open fun hasTopBar(): Boolean = false

    abstract fun initData(bundle: Bundle?)

    /**
     * 页面内容所在的 Fragment，返回键先交给它处理
     */
    open fun getContentFragment(): Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mViewBinding and mStateView are both set before initData, so subclasses may use them
        // there but not earlier.
        mViewBinding = invokeInflate(this, layoutInflater, null)
        mStateView = PageStateView(this, mViewBinding.root)
        // hasTopBar is read once here. The bar shows the activity title as it stands at this
        // point, and topBar stays null when there is no bar.
        setContentView(if (hasTopBar()) withTopBar(mStateView) else mStateView)
        initData(savedInstanceState)
    }

    private fun withTopBar(content: View) = wrapWithTopBar(defaultTopBar(this, title).also { topBar = it }, content)

    override fun onBackPressed() {
        val fragment = getContentFragment()
        // The back press stops here only when the content fragment is a BaseFragment whose
        // onBackPressed returns true. Otherwise the default handling runs.
        if (fragment is BaseFragment && fragment.onBackPressed()) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }
}
