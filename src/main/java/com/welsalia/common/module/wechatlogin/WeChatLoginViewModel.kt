/*
 * Holds login screen state and turns a channel tap into a login or bind attempt. channels and bind
 * are read once from the bundle. onChannelClick checks agreed and either calls startLogin or
 * passes the tap to onAgreementRequired; startLogin shows loading, then sends WeChat through the
 * registered plugin and other channels through onQqLoginRequested. Results reach the UI only
 * through onLoginResult, so it must be set before a login starts.
 */
package com.welsalia.common.module.wechatlogin

import android.app.Application
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.R
import com.welsalia.common.WeChatLoginRequest
import com.welsalia.common.WeChatTokenResultHandler
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.net.AhzyApi
import kotlin.jvm.JvmStatic
import org.koin.java.KoinJavaComponent

/**
 * Construction needs login_channel_list in the bundle, since the !! throws otherwise, and every
 * entry must be a LoginChannel name or valueOf throws.
 */
open class WeChatLoginViewModel(
    app: Application,
    bundle: Bundle
) : AhzyViewModel(app) {

    /** 协议状态（true=已同意） */
    val agreed = MutableLiveData(false)

    /** 提示文案 */
    val tip = MutableLiveData<String>("")

    /** 图标资源 */
    @DrawableRes
    val iconRes = MutableLiveData<Int>()

    /** 可用的登录渠道列表（按存在对应插件过滤） */
    val channels: ArrayList<LoginChannel> =
        bundle.getStringArrayList("login_channel_list")!!
            .map { LoginChannel.valueOf(it) }
            .filterTo(ArrayList()) { channel ->
                when (channel) {
                    // The when must be exhaustive, so LoginChannel has only these two values. A
                    // channel stays only if its plugin existed at construction: [WECHAT, QQ] with
                    // just the WeChat plugin gives [WECHAT].
                    LoginChannel.WECHAT -> AhzyCommonManager.weChatLoginPlugin != null
                    LoginChannel.QQ -> AhzyCommonManager.qqLoginPlugin != null
                }
            }

    /** 是否为绑定流程 */
    val bind: Boolean = bundle.getBoolean("login_bind", false)

    /** 未同意协议时点击渠道，交由 UI 处理 */
    var onAgreementRequired: ((isWeChat: Boolean) -> Unit)? = null

    /** 非微信渠道登录时由 UI 执行，完成后调用传入的函数 */
    var onQqLoginRequested: ((() -> Unit) -> Unit)? = null

    /** 登录结果回调：success / user / code / msg */
    var onLoginResult: ((Boolean, User?, Int?, String?) -> Unit)? = null

    /** 切换同意协议状态 */
    fun toggleAgreement(view: View) {
        // Flips the current value; a null value would throw at the !!.
        agreed.value = agreed.value!!.not()
    }

    /** 渠道点击：若已同意协议则直接发起登录，否则交给 UI 处理 */
    fun onChannelClick(channel: LoginChannel) {
        // A null agreed counts as not agreed; either call passes true only for WECHAT.
        if (agreed.value == true) {
            startLogin(channel == LoginChannel.WECHAT)
        } else {
            // 交给 UI 处理未同意协议的情况
            onAgreementRequired?.invoke(channel == LoginChannel.WECHAT)
        }
    }

    /** 实际发起登录（或绑定） */
    fun startLogin(isWeChat: Boolean) {
        AhzyCommonManager.pauseBgSplash()

        if (isWeChat) {
            showLoading()
            if (bind) {
                val callback = WeChatBindResultRelay(this)
                val application: Application = KoinJavaComponent.get(Application::class.java)
                val api: AhzyApi = KoinJavaComponent.get(AhzyApi::class.java)
                // The elvis branch runs when the plugin is missing (or login yields null) and
                // reports code 10001 through the same relay, so loading is still hidden.
                AhzyCommonManager.weChatLoginPlugin?.login(
                    WeChatTokenResultHandler(callback, application, api)
                ) ?: callback(false, null, 10001, "please register wechat plugin first!!!")
            } else {
                val callback = WeChatLoginResultRelay(this)
                val application: Application = KoinJavaComponent.inject<Application>(Application::class.java).value
                AhzyCommonManager.weChatLoginPlugin?.login(
                    WeChatLoginRequest(callback, application)
                ) ?: callback(false, null, 10001, "please register wechat plugin first!!!")
            }
        } else {
            showLoading()
            // Loading is hidden only when the UI calls the passed HideLoadingLambda.
            onQqLoginRequested?.invoke(HideLoadingLambda(this))
        }
    }

    companion object {
        /** DataBinding：根据 [tint] 决定是否使用主色做 ImageView tint */
        @JvmStatic
        @BindingAdapter("tintPrimaryColor")
        fun setTintPrimaryColor(imageView: ImageView, tint: Boolean) {
            if (tint) {
                try {
                    imageView.imageTintList = imageView.context.obtainStyledAttributes(
                        intArrayOf(R.attr.colorPrimary)
                    ).run {
                        // Index 0 is the one requested attribute; GREEN is used when the theme
                        // lacks colorPrimary.
                        val color = getColor(0, Color.GREEN)
                        recycle()
                        ColorStateList.valueOf(color)
                    }
                } catch (e: Throwable) {
                    // Failures are only logged, and the old tint stays.
                    e.printStackTrace()
                }
            } else {
                imageView.imageTintList = null
            }
        }
    }
}
