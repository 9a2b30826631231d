package com.welsalia.base.arch.list

import com.welsalia.base.arch.LoadType

/**
 * 列表提交后的状态
 */
data class CurrentStatus(
    val isFirst: Boolean = true,
    val start: Int = 0,
    val curDiffLoadType: LoadType = LoadType.FETCH
)
