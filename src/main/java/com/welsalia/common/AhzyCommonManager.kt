/*
 * Singleton that ties login, payment and reporting flows to the app. Services come from Koin and
 * login state lives in UserStore. The Authorization entry in HttpHeaders is set to the basic value
 * for login calls and to the user token afterwards. Device login and token refresh save the user
 * and token on success, and on failure restore the stored token. Payments launch Alipay tasks on a
 * main-thread scope, and each update check overwrites updateInfo.
 */
package com.welsalia.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import app.network.HttpHeaders
import com.welsalia.advertising.StoreAdvertisingManager
import com.welsalia.base.util.DeviceUtil
import com.welsalia.common.data.bean.AuthTokenInfo
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.LoginReq
import com.welsalia.common.data.bean.LoginType
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.data.bean.QqLoginInfoBean
import com.welsalia.common.data.bean.ShieldDeviceReq
import com.welsalia.common.data.bean.StoreAdvertisingEventOp
import com.welsalia.common.data.bean.UpdateInfo
import com.welsalia.common.data.bean.User
import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.plugin.IGravityEnginePlugin
import com.welsalia.common.util.AuditChecker
import com.welsalia.common.util.ErrorLogUtil
import com.welsalia.common.util.MetaDataUtil
import com.welsalia.topon.TopOnGlobalCallBack
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import logging.AppLogger
import org.json.JSONObject
import org.koin.java.KoinJavaComponent
import prefs.putSpString
import prefs.sharedPrefs

/**
 * 框架入口：登录与令牌、会员、支付、商店推广事件、升级检查
 */
object AhzyCommonManager {

    class Config {
        /** 是否允许用设备号静默登录（令牌失效后重新登录） */
        var loginByDeviceIDEnable: Boolean = false

        /** 应用自己的登录页 */
        var moduleHook: ModuleHook? = null

        var statusBarColor: Int? = null

        var lightStatusBar: Boolean = false
    }

    /** 微信登录插件 */
    interface WeChatLoginPlugin {
        fun login(callback: (Boolean, Pair<WxTokenBean, WxUserInfoBean>?, Int?, Throwable?) -> Unit)
    }

    /** QQ登录插件 */
    interface QqLoginPlugin {
        fun login(activity: Activity, callback: (Boolean, QqLoginInfoBean?, Int?, Throwable?) -> Unit)

        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }

    /** 支付宝支付插件：返回是否成功与（错误码，错误信息） */
    interface AlipayPlugin {
        fun pay(activity: Activity, orderInfo: String): Pair<Boolean, Pair<Int?, String?>?>?
    }

    /** 应用商店推广插件 */
    interface StoreAdPlugin {
        fun report(trackId: Long?)

        fun trackEvent(trackId: Long?)
    }

    val config = Config()

    /** 微信登录插件 */
    var weChatLoginPlugin: WeChatLoginPlugin? = null

    /** QQ登录插件 */
    var qqLoginPlugin: QqLoginPlugin? = null

    /** 支付宝插件 */
    var alipayPlugin: AlipayPlugin? = null

    var storeAdPlugin: StoreAdPlugin? = null

    var updateInfo: UpdateInfo? = null

    /**
     * Looked up in Koin on every access rather than cached, so Koin must be started before any
     * member here is used.
     */
    private val app: Application get() = KoinJavaComponent.get(Application::class.java)

    private val api: AhzyApi get() = KoinJavaComponent.get(AhzyApi::class.java)

    /** 清单里的渠道，读一次即可 */
    private var channel: String? = null

    /**
     * The first call caches the manifest value, or "official" when the key is missing. Later calls
     * return that value whatever context they pass.
     */
    fun getChannel(ctx: Context): String =
        channel ?: (MetaDataUtil.getMetaData(ctx, "UMENG_CHANNEL") ?: "official").also { channel = it }

    /** 设备号，按服务端认的编码 */
    fun getDeviceNum(ctx: Context): String = ErrorLogUtil.base64Encode(DeviceUtil.getDeviceId(ctx))

    /** 记一条 error 统计，随错误记录上传 */
    fun reportErrorEvent(tag: String, t: Throwable?) {
        // Fire-and-forget on GlobalScope: the caller does not wait and nothing cancels it.
        GlobalScope.launch { addStatistics(tag, "error", t?.message, null, true) }
    }

    /**
     * Logged in means a token is stored, whether or not it has expired.
     */
    fun isLoggedIn(ctx: Context): Boolean = UserStore.getAuthTokenInfo(ctx) != null

    /** 当前用户是否会员：只看服务端用户的 mStatus */
    fun isUserEnabled(ctx: Context): Boolean = getCurrentUser(ctx)?.mStatus == true

    fun getCurrentUser(ctx: Context): User? = UserStore.getUser(ctx)

    /** 拉取服务端用户信息并保存 */
    suspend fun fetchUserInfo(ctx: Context): User? =
        api.getUserInfo()?.also { UserStore.saveUser(ctx, it) }

    fun clearLoginInfo(ctx: Context) {
        UserStore.clear(ctx)
        // The header also goes back to the basic value, so later calls are sent without the user's
        // token.
        HttpHeaders.headers["Authorization"] = HttpHeaders.BASIC_AUTHORIZATION
    }

    /**
     * valueOf throws IllegalArgumentException if the stored name matches no LoginType constant.
     */
    fun getLastLoginType(): LoginType =
        app.sharedPrefs().getString("sp_last_login_type", null)?.let { LoginType.valueOf(it) } ?: LoginType.UNKNOWN

    fun saveLastLoginType(type: LoginType) = app.putSpString("sp_last_login_type", type.name)

    /** 保存登录结果（用户与令牌）并换上用户令牌 */
    private fun saveLogin(ctx: Context, user: User?, token: AuthTokenInfo) {
        // A null user means nothing is passed to UserStore, but the header switches to the new
        // token either way.
        user?.let { UserStore.saveUser(ctx, it, token) }
        HttpHeaders.headers["Authorization"] = token.finalToken()
    }

    /** 设备号登录，回调（是否成功，用户，错误信息） */
    suspend fun deviceNumLogin(callback: suspend (Boolean, User?, String?) -> Unit) {
        // Throws ClassCastException unless the Application implements IAhzyParamsProvider.
        val provider = app as IAhzyParamsProvider
        val deviceNum = getDeviceNum(app)
        val result = runCatching {
            // The login call is sent with the basic header rather than any earlier user token.
            HttpHeaders.headers["Authorization"] = HttpHeaders.BASIC_AUTHORIZATION
            val req = LoginReq(
                channel = getChannel(app), deviceNum = deviceNum, loginId = deviceNum, packetSha = provider.getPacketSha(),
                type = LoginType.DEVICE_NUM.name, versionNum = provider.getVersionCode()
            )
            // A null response is turned into a failure so it takes the same path as a thrown
            // error.
            val resp = api.login(req, deviceNum) ?: throw Exception("no user manage proxy")
            saveLogin(app, resp.user_info, AuthTokenInfo.copyFromLoginResp(resp))
            saveLastLoginType(LoginType.DEVICE_NUM)
            resp.user_info
        }
        // On failure the header goes back to the stored user's token.
        result.onFailure { HttpHeaders.headers["Authorization"] = UserStore.getAuthTokenInfo(app)?.finalToken() }
        // The callback gets success, the user (null on failure, and possibly null on success) and
        // the exception's message.
        callback(result.isSuccess, result.getOrNull(), result.exceptionOrNull()?.message)
    }

    /** 刷新令牌，失败返回 null */
    suspend fun refreshToken(ctx: Context, refreshToken: String): Any? = runCatching {
        // Same header handling as deviceNumLogin: basic header for the call, the new token on
        // success, and the stored token again plus a null result on any failure.
        HttpHeaders.headers["Authorization"] = HttpHeaders.BASIC_AUTHORIZATION
        val resp = api.refreshToken(refreshToken) ?: throw Exception("refresh token fail")
        saveLogin(ctx, resp.user_info, AuthTokenInfo.copyFromLoginResp(resp))
        resp
    }.getOrElse {
        HttpHeaders.headers["Authorization"] = UserStore.getAuthTokenInfo(ctx)?.finalToken()
        null
    }

    suspend fun refreshTokenIfExpired() {
        val token = UserStore.getAuthTokenInfo(app) ?: return
        // localExp is compared with the current time in milliseconds. A failed refresh returns
        // null, which is ignored here and leaves the old token in place.
        if (System.currentTimeMillis() >= token.localExp) {
            refreshToken(app, token.refresh_token)
        }
    }

    /** 退出登录（注销同此） */
    suspend fun logout() {
        // If the logout call throws, local login info is not cleared.
        api.logout()
        clearLoginInfo(app)
        saveLastLoginType(LoginType.UNKNOWN)
    }

    fun uploadRegister(loginType: String) {
        uploadStoreEvent("REGISTER", mapOf("loginType" to loginType))
    }

    /** 免登录购买 */
    fun pay(
        activity: Activity, channel: PayChannel, goodName: String, price: Double,
        callback: (Boolean, OrderStatusWithOutTokenResp?, Int?, String?) -> Unit
    ) {
        // WEPAY is refused with code 10002 before any order is made; every other channel goes to
        // the Alipay order task.
        if (channel == PayChannel.WEPAY) {
            callback(false, null, 10002, "未安装微信")
            return
        }
        // Each payment gets a fresh MainScope that nothing keeps or cancels.
        MainScope().launch { AlipayOrderPayTask(app, price, goodName, null, callback, activity).pay() }
    }

    /** 登录后购买 */
    fun pay(
        activity: Activity, channel: PayChannel, goodId: Long, price: Double, reducedSwitch: Boolean?,
        callback: (Boolean, Int?, String?) -> Unit
    ) {
        // Code 10000 without a user and 10002 for WEPAY; only a logged-in user on another channel
        // reaches the Alipay task.
        val user = getCurrentUser(activity)
        if (user == null) {
            callback(false, 10000, "请先登录")
        } else if (channel == PayChannel.WEPAY) {
            callback(false, 10002, "未安装微信")
        } else {
            MainScope().launch { AlipayPayTask(user, price, goodId, app, callback, reducedSwitch, activity).run() }
        }
    }

    /** 支付宝签约状态：NORMAL 已签约，STOP 未签约，其他未定 */
    suspend fun checkAlipayResult(good: GoodInfo, recordId: Long): Boolean? =
        when (api.getAlipaySignStatus(recordId).status) {
            "NORMAL" -> true
            "STOP" -> false
            else -> null
        }

    /**
     * With advanceKey the group list is fetched; otherwise the channel and device number select
     * the list. A null response becomes an empty list.
     */
    suspend fun getGoodList(advanceKey: String?, type: String): List<GoodInfo> =
        (if (advanceKey != null) api.getGroupGoodList(advanceKey, type)
        else api.getGoodList(type, getChannel(app), getDeviceNum(app)))
            ?: emptyList()

    /** 仍可享受首次优惠的支付宝续费商品 */
    suspend fun uploadEvents(ids: List<Long>): List<Long> =
        api.getAlipayFirstDiscount((app as IAhzyParamsProvider).getPacketSha(), getChannel(app), ids) ?: emptyList()

    fun uploadPayAmount(cents: Int) {
        uploadStoreEvent("PAY", mapOf("amount" to cents))
    }

    fun reportPay(outTradeNo: String, goodIdOrName: String, payWay: String) {
        GlobalScope.launch {
            addStatistics("pay", "pay", outTradeNo, JSONObject(mapOf("good" to goodIdOrName, "payWay" to payWay)), false)
        }
    }

    /** 配置里同名操作的数值即事件触发值 */
    fun getStoreEventOps(eventType: String): List<StoreAdvertisingEventOp>? =
        AuditChecker.adOptionInfo?.adOpList?.filter { it.operation == eventType }
            ?.map { StoreAdvertisingEventOp(eventType, it.numValue ?: 0) }

    /**
     * Extras that are not a Map become an empty map; the upload result is only logged.
     */
    fun uploadStoreEvent(eventType: String, extra: Any?) {
        @Suppress("UNCHECKED_CAST")
        StoreAdvertisingManager(app).uploadActionInBackground(
            getChannel(app), eventType, (extra as? Map<String, Any?>) ?: emptyMap()
        ) { ok, _ -> AppLogger.log("uploadStoreEvent $eventType: $ok") }
    }

    fun onAdEvent(type: TopOnGlobalCallBack.AdType, event: IGravityEnginePlugin.AdEvent) {
        AppLogger.log("onAdEvent, adType: $type, event: $event")
    }

    /** 推广归因信息；本应用未接归因插件，没有 */
    fun getAdvertiserInfo(): JSONObject? = null

    /** 跳到其他应用（登录、支付）时暂停后台返回的开屏 */
    fun pauseBgSplash() {
        (app as AhzyApplication).bgSplashEnabled = false
    }

    fun resumeBgSplash() {
        (app as AhzyApplication).bgSplashEnabled = true
    }

    suspend fun shieldDevice(type: String) {
        api.uploadShieldDevice(ShieldDeviceReq(getDeviceNum(app), type))
    }

    /** 无升级时服务端 data 为空，Retrofit 的 suspend 调用对空回应抛出异常：取不到即无升级 */
    private suspend fun fetchUpdateInfo(): UpdateInfo? =
        runCatching { api.checkUpdate((app as IAhzyParamsProvider).getPacketSha(), getChannel(app)) }.getOrNull()

    /**
     * updateInfo is overwritten on every check, so a check that finds no update clears it and
     * shows no dialog.
     */
    suspend fun showUpdateDialog(activity: Activity, alwaysShow: Boolean) {
        updateInfo = fetchUpdateInfo()
        if (updateInfo != null) {
            UpdateDialogCheck(app, alwaysShow, activity)()
        }
    }

    /**
     * Null when no update info could be fetched; true only if the server's versionCode is above
     * the installed one.
     */
    suspend fun isUpdateTipNeeded(): Boolean? =
        fetchUpdateInfo()?.let { it.versionCode > (app as IAhzyParamsProvider).getVersionCode() }
}
