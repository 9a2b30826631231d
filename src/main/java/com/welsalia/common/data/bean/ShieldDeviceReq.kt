package com.welsalia.common.data.bean

/**
 * 设备屏蔽记录
 */
data class ShieldDeviceReq(
    val deviceNum: String,
    val type: String,
)
