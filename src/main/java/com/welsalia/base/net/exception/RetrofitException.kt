package com.welsalia.base.net.exception

import com.welsalia.base.net.CommonResponse

/**
 * 请求异常，服务端业务错误时带有其返回的[commonResponse]
 */
class RetrofitException(
    message: String?,
    val errorKind: ErrorKind,
    val commonResponse: CommonResponse? = null,
    cause: Throwable? = null
) : Exception(message, cause)
