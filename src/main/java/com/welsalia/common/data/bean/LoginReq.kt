package com.welsalia.common.data.bean

/**
 * @Description 登录时需要使用的参数
 */
data class LoginReq(
    val accessToken: String? = null,
    val channel: String, // 渠道
    val deviceNum: String, // 设备号
    val loginId: String? = null, // 登录ID
    // 安全校验签名
    var packetSha: String,
    val type: String? = null, // 登录类型
    val unionId: String? = null, // 微信唯一值
    val versionNum: Int, // 版本号
    val nickName: String? = null, // 用户昵称
    val avatarUrl: String? = null, // 用户头像
    val code: String? = null, // 授权码
    val uuid: String? = null, // 唯一标识
    val qqId: String? = null, // qq的id
    val st: String = "android", // 平台标识
    val timeStamp: Long? = null, // 时间戳
)
