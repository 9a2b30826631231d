/*
 * Builds and launches the login screen intent through an activity result launcher, choosing the
 * screen by whether a module hook is configured.
 */
package com.welsalia.common.module.wechatlogin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.kcb.module.mine.login.LoginActivity

fun launchLoginActivityAction(launcher: ActivityResultLauncher<Intent>, context: Context, extras: Bundle?) {
    val loginClass =
        if (AhzyCommonManager.config.moduleHook != null) {
            // The hook's setup runs before the intent is built, and only on this branch.
            AhzyCommonManager.config.moduleHook?.setup()
            LoginActivity::class.java
        } else {
            WeChatLoginActivity::class.java
        }

    val intent = Intent(context, loginClass)
        .apply {
            // 需要显示的渠道
            val wanted = listOf(LoginChannel.WECHAT, LoginChannel.QQ)
            // 将枚举名存入 Intent
            putStringArrayListExtra("login_channel_list", ArrayList(wanted.map { it.name }))
            // 透传调用方扩展参数（可覆盖/补充）
            extras?.let { putExtras(it) }

        }

    // The result arrives at whatever callback the launcher was registered with.
    launcher.launch(intent)
}
