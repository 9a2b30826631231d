/*
 * Pairs two required counts, buyCount and remindCount, with no defaults.
 */
package com.welsalia.common.data.bean

data class UserGoodTokenInfo(
    val buyCount: Int,
    val remindCount: Int
)
