package com.welsalia.common.module.base

import com.welsalia.common.net.AhzyCommonResponse
import retrofit2.HttpException
import retrofit2.Response

/**
 * Retrofit HTTP failure that passes the response to HttpException and also exposes an
 * AhzyCommonResponse to callers.
 */
class AhzyHttpException(
    response: Response<*>,
    val ahzyCommonResponse: AhzyCommonResponse
) : HttpException(response) {
    companion object
}
