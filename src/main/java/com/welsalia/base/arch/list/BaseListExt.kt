package com.welsalia.base.arch.list

import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.kcb.BR

/**
 * 为列表页创建分页适配器：页面本身处理点击，滑到底部时加载更多
 */
fun <T> BaseListFragment<*, *, T>.createPageAdapter(
    layoutId: Int,
    clickVariableId: Int,
    extraVariables: Map<Int, Any>? = null,
    itemVariableId: Int = BR.viewModel
): CommonAdapter<T> = BaseListExtCreatePageAdapterClosure(
    itemVariableId, clickVariableId, extraVariables, this, layoutId, diffCallback, FragmentLoadMoreListener(this)
)
