/*
 * Each constant carries a fixed key string in topOnKey; only ERMA is defined.
 */
package com.welsalia.common.data.bean

enum class TopOnAccount(val topOnKey: String) {
    ERMA("YOUR_TOPON_APP_KEY")
}
