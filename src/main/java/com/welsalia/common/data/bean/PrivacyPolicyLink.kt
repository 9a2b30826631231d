package com.welsalia.common.data.bean

/**
 * 隐私政策、用户协议链接
 */
data class PrivacyPolicyLink(
    val privacyPolicy: String? = null,
    val userAgreement: String? = null,
    val childrenPrivacyPolicy: String? = null,
)
