/*
 * Response envelope with code, message and an optional privacy policy link payload, all defaulting
 * to null.
 */
package com.welsalia.common.data.bean

data class PrivacyPolicyLinkResp(
    val code: Int? = null,
    val msg: String? = null,
    val data: PrivacyPolicyLink? = null,
)
