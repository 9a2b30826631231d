package com.welsalia.base.net.exception

/**
 * 请求错误的种类
 */
enum class ErrorKind {
    NETWORK, // 网络不可用
    HTTP, // HTTP 状态码错误
    SERVER, // 服务端返回的业务错误
    UNEXPECTED // 其他错误
}
