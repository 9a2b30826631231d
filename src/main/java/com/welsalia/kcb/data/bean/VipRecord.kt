/*
 * Holds an avatar string and a name as a read-only record.
 */
package com.welsalia.kcb.data.bean

data class VipRecord(
    val avatar: String,
    val name: String,
)
