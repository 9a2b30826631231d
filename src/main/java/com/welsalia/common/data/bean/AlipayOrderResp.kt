/*
 * Wraps a single required body string for an Alipay order.
 */
package com.welsalia.common.data.bean

data class AlipayOrderResp (
    var body: String
)
