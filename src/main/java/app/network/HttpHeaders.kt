/*
 * Holds a process-wide mutable header map whose Authorization entry starts as BASIC_AUTHORIZATION.
 */
package app.network

/**
 * 每个请求都带上的公共请求头（含 Authorization）
 */
object HttpHeaders {
    /** 未登录时的客户端凭据 */
    const val BASIC_AUTHORIZATION = "Basic YXBwOmFwcA=="

    val headers: MutableMap<String, String?> = mutableMapOf("Authorization" to BASIC_AUTHORIZATION)
}
