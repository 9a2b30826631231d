/*
 * Pairs a numeric record id with a required sign string.
 */
package com.welsalia.common.data.bean

data class ApplyAlipaySignResp(
    var recordId: Long,
    var sign: String
)
