/*
 * Two-state foreground/background page flag, deprecated in favour of AdHelper2.
 */
package com.welsalia.topon.module.common

@Deprecated("please use AdHelper2")
enum class PageState {
    FOREGROUND,
    BACKGROUND
}
