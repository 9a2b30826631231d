/*
 * Carries a required status string and an optional outTradeNo; the companion object defines three
 * status constants.
 */
package com.welsalia.common.data.bean

data class AlipaySignStatusResp(
    val status: String,
    val outTradeNo: String?
) {

    companion object {

        const val ALIPAY_SIGN_STATUS_NORMAL = "NORMAL" //签约中
        const val ALIPAY_SIGN_STATUS_STOP = "STOP" //已解约
        const val ALIPAY_SIGN_STATUS_TEMP = "TEMP" //临时状态
    }
}
