/*
 * Declares the Retrofit service for the backend, with one HTTP call per suspend method under the
 * product-config, user-centre, pay-centre and auth path prefixes. Retrofit generates the
 * implementation, and callers run each method from a coroutine to get the converted body back.
 * Payment calls pair order or renewal-sign creation, which all take a PayOrderReq body, with
 * status queries keyed by prepayId, outTradeNo or recordId. Four methods post to
 * /auth/oauth2/token and differ only in their parameters and grant_type. Several calls also send a
 * "v" query or header that defaults to 1.
 */
package com.welsalia.common.net

import com.welsalia.common.data.bean.AdOptionInfo
import com.welsalia.common.data.bean.AlipayOrderResp
import com.welsalia.common.data.bean.AlipaySignStatusResp
import com.welsalia.common.data.bean.ApplyAlipaySignResp
import com.welsalia.common.data.bean.BindAccountReq
import com.welsalia.common.data.bean.BindAccountResp
import com.welsalia.common.data.bean.Feedback
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.LastLoginInfoResp
import com.welsalia.common.data.bean.LoginReq
import com.welsalia.common.data.bean.LoginResp
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.data.bean.SearchAdResp
import com.welsalia.common.data.bean.ShieldDeviceReq
import com.welsalia.common.data.bean.UpdateInfo
import com.welsalia.common.data.bean.User
import com.welsalia.common.data.bean.WePayOrderResp
import com.welsalia.statistics.db.entity.StatisticsEntity

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

import okhttp3.ResponseBody

/**
 * Every relative path here begins with a slash, so Retrofit resolves it from the host root of the
 * base URL and ignores any path segment the base URL has. Kotlin default arguments are filled in
 * before the Retrofit proxy runs, so a defaulted value is still sent even when the caller omits
 * it.
 */
interface AhzyApi {

    /**
     * With SOURCE retention this annotation is discarded at compile time and cannot be read by
     * reflection at runtime.
     */
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    annotation class GoodType

    /**
     * 新建意见反馈
     */
    @POST("/product-config/app/app_opinion_feedback/app")
    suspend fun feedback(
        @Body feedback: Feedback,
        @Header("v") v: Int = 1
    ): Any?

    @POST("/product-config/app/login_log/list")
    suspend fun uploadLoginLog(
        @Body statisticsList: List<StatisticsEntity>,
        @Header("channel") channel: String
    ): Any?

    /**
     * 应用升级校验接口
     */
    @GET("/product-config/app/ad_op/new_update")
    suspend fun checkUpdate(
        @Query("packetSha") packetSha: String,
        @Query("channel") channel: String
    ): UpdateInfo?

    /**
     * 广告投放多版本
     */
    @GET("/product-config/app/ad_op/info")
    suspend fun getAdOptionInfo(
        @Query("packetSha") packetSha: String,
        @Query("versionNum") versionNum: Int,
        @Query("channel") channel: String,
        @Query("deviceNum") deviceNum: String,
        @Query("v") v: Int = 1
    ): AdOptionInfo?

    /**
     * 支付宝支付并签约
     */
    @POST("/pay-centre/app/ali_pay_renewal/pay_and_sign")
    suspend fun payAndSignAlipay(
        @Body payOrderReq: PayOrderReq
    ): AlipayOrderResp

    /**
     * 查询设备上次登录的账户信息
     */
    @GET("/user-centre/app/account/log/auth/type")
    suspend fun getLastLoginInfo(
        @Query("deviceNum") deviceNum: String,
        @Query("appId") appId: String,
        @Query("v") v: Int = 1
    ): LastLoginInfoResp?

    /**
     * 绑定其他账户
     */
    @PUT("/user-centre/app/bind/other/account")
    suspend fun bindOtherAccount(
        @Body bindOtherAccountReq: BindAccountReq
    ): BindAccountResp

    /**
     * 查询支付宝首次优惠
     */
    @GET("/pay-centre/app/ali_pay_renewal/first_discount")
    suspend fun getAlipayFirstDiscount(
        @Query("appId") appId: String,
        @Query("channel") channel: String,
        @Query("ids") ids: List<Long>,
    ): List<Long>?

    /**
     * 获取资讯链接信息
     */
    @GET("/product-config/app/news/link/info")
    suspend fun getNewsLinkInfo(
        @Query("d") deviceNumBase64: String,
    ): SearchAdResp?

    /**
     * 用户设备屏蔽记录
     */
    @POST("/product-config/app/device_shield_record")
    suspend fun uploadShieldDevice(
        @Body shieldDeviceReq: ShieldDeviceReq
    ): Any?

    /**
     * 配置中心常规的商品信息
     */
    @GET("/pay-centre/app/goods/v1/group-test/type/not")
    suspend fun getGoodList(
        @Query("type") type: String,
        @Query("channel") channel: String,
        @Header("deviceNum") deviceNum: String,
        @Query("v") v: Int = 1
    ): List<GoodInfo>?


    /**
     * 查询是否处于支付中
     */
    @GET("/pay-centre/app/pay/transactions/prepay_id/{prepayId}")
    suspend fun queryPrepayStatus(
        @Path("prepayId") prepayId: String,
        @Query("type") type: String
    ): Boolean?

    /**
     * 根据订阅ID获取订阅组下的product
     */
    @GET("/pay-centre/app/goods/group/type/{groupId}/not")
    suspend fun getGroupGoodList(@Path("groupId") groupId: String, @Query("type") type: String): List<GoodInfo>?

    /**
     * 根据 outTradeNo 获取订阅成功
     */
    @GET("/pay-centre/app/pay/alipay/transactions/query")
    suspend fun queryAlipayTransaction(
        @Query("packetId") packetId: String,
        @Query("outTradeNo") outTradeNo: String
    ): Boolean

    /**
     * 用户信息
     */
    @GET("/user-centre/app/info")
    suspend fun getUserInfo(): User?

    @GET("/product-config/app/ad_op/member/agreement")
    suspend fun getMemberAgreement(): String?

    /**
     * 获取订单支付状态,无需token就可以
     */
    @GET("/pay-centre/app/pay/transactions/prepay_id/{prepayId}/not")
    suspend fun getWeChatOrderStatus(
        @Path("prepayId") prepayId: String,
        @Query("type") type: String
    ): OrderStatusWithOutTokenResp?

    @POST("/auth/oauth2/token")
    suspend fun phoneCodeLogin(
        @Query("loginId") loginId: String,
        @Query("grant_type") grantType: String = "app",
        @Query("scope") scope: String = "user",
        @Body loginReq: LoginReq
    ): LoginResp<User>?

    @POST("/auth/oauth2/token")
    suspend fun phoneOneKeyLogin(
        @Query("umAppkey") umAppkey: String,
        @Query("verifyId") verifyId: String,
        @Query("grant_type") grantType: String = "app",
        @Query("scope") scope: String = "user",
        @Body loginReq: LoginReq
    ): LoginResp<User>?

    @POST("/auth/oauth2/token")
    suspend fun login(
        @Body loginReq: LoginReq,
        @Query("loginId") loginId: String,
        @Query("grant_type") grantType: String = "app",
        @Query("scope") scope: String = "user",
        @Query("v") v: Int = 1
    ): LoginResp<User>?

    @DELETE("/auth/token/logout")
    suspend fun logout(): Any?

    @POST("/pay-centre/app/pay/alipay/transactions")
    suspend fun createAlipayOrder(@Body payOrderReq: PayOrderReq): AlipayOrderResp

    /**
     * Posts the same PayOrderReq body as createAlipayOrder, but to the path with "/not" appended.
     * It also adds a "v" header that defaults to 1, so a call without an explicit v sends header
     * v: 1.
     */
    @POST("/pay-centre/app/pay/alipay/transactions/not")
    suspend fun alipayOrderWithOutToken(@Body payOrderReqNot: PayOrderReq, @Header("v") v: Int = 1): AlipayOrderResp

    /**
     * Looks up an Alipay order by appId plus outTradeNo on the "/not" query path. Unlike
     * getWeChatOrderStatus, the return type is declared non-null.
     */
    @GET("/pay-centre/app/pay/alipay/transactions/query/not")
    suspend fun getAlipayOrderStatus(
        @Query("appId") appId: String,
        @Query("outTradeNo") outTradeNo: String
    ): OrderStatusWithOutTokenResp

    /**
     * Takes the same PayOrderReq as the Alipay order calls, but the response is converted into
     * WePayOrderResp.
     */
    @POST("/pay-centre/app/pay/transactions")
    suspend fun createWeChatOrder(@Body payOrderReq: PayOrderReq): WePayOrderResp

    /**
     * Differs from createWeChatOrder only by the "/not" path suffix and the extra "v" header,
     * which defaults to 1.
     */
    @POST("/pay-centre/app/pay/transactions/not")
    suspend fun weChatOrderWithOutToken(@Body payOrderReqNot: PayOrderReq, @Header("v") v: Int = 1): WePayOrderResp

    /**
     * 使用支付宝签约
     */
    @POST("/pay-centre/app/ali_pay_renewal/apply_sign")
    suspend fun applyAlipaySign(@Body payOrderReq: PayOrderReq): ApplyAlipaySignResp

    /**
     * Queries the renewal signing state by a numeric record id sent as a query parameter. For
     * example, recordId 42 produces /pay-centre/app/ali_pay_renewal/query_sign?recordId=42.
     */
    @GET("/pay-centre/app/ali_pay_renewal/query_sign")
    suspend fun getAlipaySignStatus(
        @Query("recordId") recordId: Long
    ): AlipaySignStatusResp

    @FormUrlEncoded
    @POST("/auth/oauth2/token")
    suspend fun refreshToken(
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") grantType: String = "refresh_token",
        @Field("scope") scope: String = "user"
    ): LoginResp<User>?

    @Streaming
    @GET
    suspend fun downloadFile(@Url downloadUrl: String): ResponseBody
}
