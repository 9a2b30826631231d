/*
 * Shows the collected personal information list under a top bar titled 已收集个人信息清单; all of the
 * content comes from the inflated binding layout.
 */
package com.welsalia.common.module.mine.collected

import android.os.Bundle
import com.welsalia.base.arch.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welsalia.common.databinding.FragmentCollectedUserInfoListBinding

/**
 * 已收集个人信息清单：头像、昵称，未登录时显示“用户未登录，未收集”（见布局绑定）
 */
class CollectedUserInfoListFragment : BaseFragment() {

    override fun hasTopBar(): Boolean = true

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View =
        FragmentCollectedUserInfoListBinding.inflate(inflater, container, false).also {
            // Making this fragment the binding's lifecycle owner lets LiveData expressions in the
            // layout update while the fragment is active.
            it.lifecycleOwner = this
        }.root

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        topBar?.text = "已收集个人信息清单"
    }
}
