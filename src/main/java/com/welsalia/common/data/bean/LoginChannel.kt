/*
 * Enumerates the two supported login channels, QQ and WECHAT.
 */
package com.welsalia.common.data.bean

enum class LoginChannel {
    QQ,
    WECHAT
}
