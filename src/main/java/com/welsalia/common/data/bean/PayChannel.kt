/*
 * Defines the fixed set of two payment channels.
 */
package com.welsalia.common.data.bean

/**
 * @Description 支付渠道
 */
enum class PayChannel {
    /**
     * Declaration order sets ordinals: ALIPAY is 0, WEPAY is 1.
     */
    ALIPAY, WEPAY
}
