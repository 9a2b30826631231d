/*
 * Holds a response's code, message, optional error and untyped result.
 */
package com.welsalia.base.net

data class CommonResponse(
    val code: String,
    val error: String?,
    val msg: String,
    val result: Any?
)
