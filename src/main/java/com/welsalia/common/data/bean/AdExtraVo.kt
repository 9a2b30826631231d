/*
 * Pairs an ad source string with an ad URL; either may be null.
 */
package com.welsalia.common.data.bean

data class AdExtraVo(
    var adSource: String?,
    var adUrl: String?
)
