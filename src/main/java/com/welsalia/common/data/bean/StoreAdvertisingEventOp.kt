package com.welsalia.common.data.bean

/**
 * 应用商店推广事件配置：事件类型与触发数值
 */
data class StoreAdvertisingEventOp(
    val eventType: String,
    val opValue: Int,
)
