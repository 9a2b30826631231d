/*
 * Fragment base that inflates a ViewBinding as its content view and, once the view exists,
 * forwards the ViewModel's page state to the state view.
 */
package com.welsalia.base.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.welsalia.base.util.invokeInflate

/**
 * 带 ViewBinding 与 ViewModel 的 Fragment：页面状态交给[onPageStateChanged]显示
 */
abstract class BaseVMFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFragment() {

    abstract val viewModel: VM
    lateinit var mViewBinding: VB

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBinding = invokeInflate(this, inflater, container)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, and a
        // recreated view subscribes again.
        viewModel.getPageStateLiveData().observe(viewLifecycleOwner, Observer { onPageStateChanged(it) })
    }

    open fun onPageStateChanged(pageState: PageState?) {
        // Null states are ignored. Subclasses override showPageState to change how a state is
        // shown.
        pageState?.let { showPageState(it) }
    }

    open fun showPageState(pageState: PageState) {
        mStateView.showPageState(pageState)
    }
}
