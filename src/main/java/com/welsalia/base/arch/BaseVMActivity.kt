/*
 * Activity base that observes the view model's page state and passes it to the state view. Error
 * states go through handleErrorState so subclasses can override them separately.
 */
package com.welsalia.base.arch

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding

/**
 * 带 ViewModel 的 Activity：页面状态交给[dispatchPageState]显示
 */
abstract class BaseVMActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity<VB>() {

    abstract val viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.getPageStateLiveData().observe(this, Observer { dispatchPageState(it) })
    }

    open fun dispatchPageState(pageState: PageState?) {
        pageState ?: return
        // Only ERROR goes through handleErrorState, and its default also just shows the state.
        if (pageState.pageStateType == PageStateType.ERROR) handleErrorState(pageState) else mStateView.showPageState(pageState)
    }

    open fun handleErrorState(pageState: PageState) {
        mStateView.showPageState(pageState)
    }
}
