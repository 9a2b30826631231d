/*
 * Carries an auth token taken from a login response, plus a local expiry time in epoch
 * milliseconds.
 */
package com.welsalia.common.data.bean

data class AuthTokenInfo(
    val access_token: String,
    val refresh_token: String,
    val expires_in: Long,
    val token_type: String,
    val exp: Double?,
    val iat: Double?,
    val jti: String?,
    val localExp: Long
) {
    companion object {
        /**
         * Sets localExp to now plus expires_in seconds, so expires_in 3600 adds 3,600,000 ms.
         */
        fun copyFromLoginResp(loginResp: LoginResp<User>): AuthTokenInfo = AuthTokenInfo(
            loginResp.access_token,
            loginResp.refresh_token,
            loginResp.expires_in,
            loginResp.token_type,
            loginResp.exp,
            loginResp.iat,
            loginResp.jti,
            System.currentTimeMillis() + loginResp.expires_in * 1000,
        )
    }

    /**
     * Joins token_type and access_token with one space.
     */
    fun finalToken() = "$token_type $access_token"
}
