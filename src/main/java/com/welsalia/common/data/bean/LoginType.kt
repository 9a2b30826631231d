/*
 * Defines a fixed set of five login types as an enum.
 */
package com.welsalia.common.data.bean

/**
 * @Description 登录类型，快捷登录方式
 */
enum class LoginType {
    /**
     * Reordering these constants changes their ordinal values.
     */
    QQ, WECHAT, DEVICE_NUM, PHONE, UNKNOWN
}
