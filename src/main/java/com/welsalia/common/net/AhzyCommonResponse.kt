/*
 * Carries a nullable integer code, a message string and an untyped data value.
 */
package com.welsalia.common.net

data class AhzyCommonResponse(
    val code: Int?,

    val msg: String?,

    val data: Any?
)
