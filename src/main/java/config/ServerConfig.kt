/*
 * Derives the server's scheme, host and port once, preferring the system property over the
 * environment variable; without an explicit port, https gives 443 and anything else 80.
 */
package config

import java.net.URI

/**
 * 服务端地址：取自设置 kcb.server（系统属性或环境变量 KCB_SERVER，如 http://127.0.0.1:8080），
 * 以及启动时拉取的隐私政策、用户协议链接
 */
object ServerConfig {
    private val server: URI = URI(System.getProperty("kcb.server") ?: System.getenv("KCB_SERVER") ?: "http://127.0.0.1:8080")

    val scheme: String = server.scheme

    val host: String = server.host

    val port: Int = if (server.port != -1) server.port else if (scheme == "https") 443 else 80

    var privacyPolicyUrl: String? = null

    var userAgreementUrl: String? = null
}
