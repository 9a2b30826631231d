/*
 * The statistics helper and the feedback view model cast the application to this interface, so the
 * application must implement it.
 */
package com.welsalia.common

/**
 * 应用提供给框架的参数：安全校验签名、版本号等
 */
interface IAhzyParamsProvider {
    fun init()

    fun getPacketSha(): String

    fun getVersionCode(): Int
}
