package com.welsalia.kcb

import android.graphics.Color
import com.welsalia.common.AhzyApplication
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.IAhzyParamsProvider

/**
 * 课程表应用
 */
class MyApplication : AhzyApplication(), IAhzyParamsProvider {

    override fun configureSplash() {
        AhzyCommonManager.config.loginByDeviceIDEnable = true
        AhzyCommonManager.config.statusBarColor = Color.WHITE
        AhzyCommonManager.config.lightStatusBar = true
    }

    override fun isDebug() {}

    override fun init() {}

    override fun getVersionCode(): Int = packageManager.getPackageInfo(packageName, 0).longVersionCode.toInt()

    override fun getPacketSha(): String = "7UV25XVoUXgTU26R38R4PVRZ435Wb2"
}
