package app.network

/**
 * 每个请求都带上的公共请求头（含 Authorization）
 */
object HttpHeaders {
    val headers: MutableMap<String, String?> = mutableMapOf("Authorization" to "Basic YXBwOmFwcA==")
}
