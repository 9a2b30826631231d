/*
 * Application class that sets shared AhzyCommonManager options, registers WeChat and QQ login
 * plugins after the base agreement setup, and supplies parameters such as debug state and version
 * code.
 */
package com.welsalia.kcb

import android.content.pm.ApplicationInfo
import android.graphics.Color
import com.welsalia.common.AhzyApplication
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.IAhzyParamsProvider
import com.welsalia.kcb.module.mine.login.LoginModuleHook
import com.welsalia.qqlogin.QqLoginPlugin
import com.welsalia.wechatloginpay.WeChatLoginPayPlugin

/**
 * 课程表应用
 */
class MyApplication : AhzyApplication(), IAhzyParamsProvider {

    override fun configureCommonManager() {
        AhzyCommonManager.config.loginByDeviceIDEnable = true
        AhzyCommonManager.config.statusBarColor = Color.WHITE
        AhzyCommonManager.config.lightStatusBar = true
        AhzyCommonManager.config.moduleHook = LoginModuleHook
    }

    /** 同意隐私政策后注册微信、QQ登录插件 */
    override fun initAfterAgreement(adOptionLoadedCallback: suspend () -> Unit) {
        // super runs first, so the base setup is in place before the plugins are assigned.
        super.initAfterAgreement(adOptionLoadedCallback)
        AhzyCommonManager.weChatLoginPlugin = WeChatLoginPayPlugin(this, "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET")
        AhzyCommonManager.qqLoginPlugin = QqLoginPlugin()
    }

    /**
     * True when the FLAG_DEBUGGABLE bit is set in applicationInfo.flags.
     */
    override fun isDebug() = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    override fun init() {}

    /**
     * longVersionCode is narrowed to Int, keeping only its low 32 bits.
     */
    override fun getVersionCode(): Int = packageManager.getPackageInfo(packageName, 0).longVersionCode.toInt()

    override fun getPacketSha(): String = "7UV25XVoUXgTU26R38R4PVRZ435Wb2"
}
