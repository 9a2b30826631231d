/*
 * Keeps the signed-in user and the auth token as JSON strings in one private SharedPreferences
 * file, and mirrors user changes to the global user LiveData. Reads parse the stored JSON with a
 * Moshi instance taken from Koin. Saves and clears write the preferences first, then push the new
 * user, or null, to the LiveData.
 */
package com.welsalia.common

import android.content.Context
import com.squareup.moshi.Moshi
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.AuthTokenInfo
import com.welsalia.common.data.bean.User
import org.koin.java.KoinJavaComponent

/**
 * 登录用户与令牌的本地存储
 */
object UserStore {
    private const val SP_NAME = "ahzy_user"
    private const val KEY_USER = "sp_user"
    private const val KEY_TOKEN = "sp_auth_token"
    private const val KEY_REGISTER_UPLOADED = "sp_register_uploaded"

    /**
     * Resolved from Koin on every access rather than cached.
     */
    private val moshi: Moshi get() = KoinJavaComponent.get(Moshi::class.java)

    private fun prefs(context: Context) = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    fun getAuthTokenInfo(context: Context): AuthTokenInfo? =
        prefs(context).getString(KEY_TOKEN, null)?.let { moshi.adapter(AuthTokenInfo::class.java).fromJson(it) }

    fun getUser(context: Context): User? =
        prefs(context).getString(KEY_USER, null)?.let { moshi.adapter(User::class.java).fromJson(it) }

    /** 保存用户（令牌为 null 时保留原令牌），并通知全局用户数据 */
    fun saveUser(context: Context, userBean: User, authTokenInfo: AuthTokenInfo? = null) {
        // The edits are committed with apply(), which updates the in-memory values at once and
        // writes to disk in the background, so a read right after a save already sees them.
        prefs(context).edit().apply {
            putString(KEY_USER, moshi.adapter(User::class.java).toJson(userBean))
            authTokenInfo?.let { putString(KEY_TOKEN, moshi.adapter(AuthTokenInfo::class.java).toJson(it)) }
        }.apply()
        AhzyGlobalLiveData.AhzyUserLiveData.setUserInfo(userBean)
    }

    fun clear(context: Context) {
        // The register-uploaded flag is not removed, so clearing the user does not make
        // needUploadRegister return true again.
        prefs(context).edit().remove(KEY_USER).remove(KEY_TOKEN).apply()
        AhzyGlobalLiveData.AhzyUserLiveData.setUserInfo(null)
    }

    /** 本机是否还未上报过注册；返回 true 后即记为已上报 */
    fun needUploadRegister(context: Context): Boolean {
        val need = !prefs(context).getBoolean(KEY_REGISTER_UPLOADED, false)
        // Example: the first call on a device finds no flag, stores true and returns true; every
        // later call reads true and returns false.
        if (need) prefs(context).edit().putBoolean(KEY_REGISTER_UPLOADED, true).apply()
        return need
    }
}
