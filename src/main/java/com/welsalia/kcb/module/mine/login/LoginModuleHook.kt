/*
 * Login hook in which, of its three members, only startLoginPage acts: it opens LoginActivity as a
 * new task from the application context, with the login channel names as a list extra.
 */
package com.welsalia.kcb.module.mine.login

import android.app.Application
import android.content.Intent
import com.welsalia.base.util.IntentBuilder
import com.welsalia.common.ModuleHook
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.kcb.module.mine.MineFragment

/**
 * 课程表自己的登录页：框架的登录入口经此打开 LoginActivity
 */
object LoginModuleHook : ModuleHook {

    override fun setup() {}

    /** 登录失效后重新登录 */
    override fun startLoginPage(application: Application, list: List<Any?>) {
        IntentBuilder(application).apply {
            requestCode = 1102
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Each entry must be a LoginChannel; any other value throws ClassCastException, and a
            // null throws NullPointerException.
            putExtra("login_channel_list", ArrayList(list.map { (it as LoginChannel).name }))
        }.startActivity(LoginActivity::class.java, null)
    }

    override fun onMineFragmentCreated(mineFragment: MineFragment, list: List<Any?>) {}
}
