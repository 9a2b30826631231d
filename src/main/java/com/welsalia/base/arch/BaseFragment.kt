/*
 * Base fragment that wraps the subclass's content in a PageStateView and can put a default title
 * bar above it. It is also a main-thread coroutine scope, cancelled in onDestroy. onCreateView
 * asks the subclass for content and lets stateTarget choose which part the state view covers.
 */
package com.welsalia.base.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import stateview.PageStateView

/**
 * Fragment 基类：内容外包状态视图，可选顶部标题栏；作为协程作用域，销毁时取消
 */
abstract class BaseFragment : Fragment(), CoroutineScope by MainScope() {

    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var mStateView: PageStateView
    var topBar: TextView? = null

    open fun hasTopBar(): Boolean = false

    open fun stateConfig(): PageStateView.Config = PageStateView.Config()

    /**
     * 创建页面内容
     */
    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View

    /**
     * 返回 true 表示已处理返回键
     */
    open fun onBackPressed(): Boolean = false

    fun goBack() {
        requireActivity().onBackPressed()
    }

    fun exitActivity() {
        requireActivity().finish()
    }

    /** 状态视图盖住的部分，默认整页内容 */
    open fun stateTarget(content: View): View = content

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content = createContentView(inflater, container)
        val target = stateTarget(content)
        mStateView = PageStateView(requireContext(), target, stateConfig())
        // If stateTarget returned the whole content, the state view becomes the page root.
        // Otherwise content stays the root and the state view covers only the chosen child.
        val page = if (target === content) mStateView else content
        if (!hasTopBar()) return page
        return wrapWithTopBar(defaultTopBar(requireContext(), requireActivity().title).also { topBar = it }, page)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        afterViewCreated(view, savedInstanceState)
    }

    @CallSuper
    open fun afterViewCreated(view: View, savedInstanceState: Bundle?) {}

    override fun onDestroy() {
        // Cancels every coroutine started in this scope, so none resumes against a destroyed
        // fragment.
        cancel()
        super.onDestroy()
    }
}
