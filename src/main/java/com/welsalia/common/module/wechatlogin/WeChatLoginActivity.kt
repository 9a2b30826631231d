/*
 * Supplies the concrete login screen for the WeChat login layout: it returns the agreement
 * TextView and exposes itself and the view model to data binding after the base setup. Its
 * companion entry point either hands the channel list to the configured module hook or starts this
 * activity in a new task with that list as an extra.
 */
package com.welsalia.common.module.wechatlogin

import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.welsalia.base.util.IntentBuilder
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.databinding.ActivityWechatLoginBinding

class WeChatLoginActivity : AhzyLoginActivity<ActivityWechatLoginBinding>() {

    override fun getAgreementView() = mViewBinding.tvUser

    override fun initData(bundle: Bundle?) {
        // The base setup runs first, so the view model callbacks already exist before the layout
        // is bound to them.
        super.initData(bundle)
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
    }

    companion object Launcher {
        fun startLoginPage(application: Application) {
            val list = listOf(LoginChannel.WECHAT, LoginChannel.QQ)
            if (list.isEmpty()) {
                throw Exception("loginTypeList must not empty")
            }
            val loginManager = (AhzyCommonManager.config.moduleHook)
            if (loginManager != null) {
                loginManager.startLoginPage(application, list)
            } else {
                IntentBuilder(application).apply {
                    requestCode = 1102
                    // The start uses an Application context rather than an Activity, which Android
                    // allows only with FLAG_ACTIVITY_NEW_TASK.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra(
                        "login_channel_list",
                        ArrayList(list.map { it.name }))
                }.startActivity(
                    WeChatLoginActivity::class.java,
                    null
                )
            }
        }
    }

}
