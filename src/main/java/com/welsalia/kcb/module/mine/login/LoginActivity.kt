/*
 * Routes the user after a login run by the inherited login flow. initData binds this page and the
 * view model to the layout, then installs a result callback on the view model. The callback
 * resumes the background splash and, on success, posts a LoginSuccessEvent; the screen shown next
 * is then chosen. The "from_splash" intent extra splits every path: when set, the user is sent to
 * MainActivity or the VIP fragment, otherwise the activity finishes with a result code for its
 * caller. Back presses follow the same split.
 */
package com.welsalia.kcb.module.mine.login

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.welsalia.base.util.IntentBuilder
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.common.util.AuditChecker
import com.welsalia.kcb.databinding.ActivityLoginBinding
import com.welsalia.kcb.module.main.MainActivity
import com.welsalia.kcb.module.splash.vip.SplashVipFragment
import toast.ToastHelper
import logging.AppLogger
import event.LoginSuccessEvent
import org.greenrobot.eventbus.EventBus

class LoginActivity : AhzyLoginActivity<ActivityLoginBinding>() {

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
        // The callback handles both outcomes, so resumeBgSplash runs before either branch.
        viewModel.onLoginResult = { isSuccess, user, errorType, msg ->
            AhzyCommonManager.resumeBgSplash()
            if (isSuccess) {
                EventBus.getDefault().post(LoginSuccessEvent())
                // A missing extra reads as false, so an ordinary launch returns a result instead
                // of navigating.
                if (intent.getBooleanExtra("from_splash", false)) {
                    // A null user counts as not forced, because null == true is false. For
                    // example, mStatus true or a shielded audit leads straight to MainActivity,
                    // and anything else opens the VIP fragment.
                    val isForce = user?.mStatus == true
                    if (isForce || AuditChecker.isShielded()) {
                        // 返回首页
                        val builder = IntentBuilder(this)
                        // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
                        builder.flags = 603979776
                        builder.startActivity(MainActivity::class.java, null)
                    } else {
                        // 进入会员页面
                        IntentBuilder(this).startFragment(SplashVipFragment::class.java)
                    }
                } else {
                    // When the activity is already finishing, no result is set and only a log line
                    // is written.
                    if (!isFinishing) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        AppLogger.log("IntentUtils activity is null or is finishing")
                    }
                }
            } else {
                // Codes 10001 to 10003 each get their own toast, and every other value gets the
                // generic failure message.
                when (errorType){
                    10001 ->{
                        ToastHelper.show(this,"登录插件未注册")
                    }
                    10002 ->{
                        ToastHelper.show(this,"请先安装应用")
                    }
                    10003 ->{
                        ToastHelper.show(this,"取消登录")
                    }
                    else -> {
                        ToastHelper.show(this,"登录失败，请稍后再试")
                    }
                }
                // From splash, a failed login still lands on MainActivity, never on the VIP page.
                if (intent.getBooleanExtra("from_splash", false)) {
                    // 返回首页
                    val builder = IntentBuilder(this)
                    // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
                    builder.flags = 603979776
                    builder.startActivity(MainActivity::class.java, null)
                } else {
                    if (!isFinishing) {
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    } else {
                        AppLogger.log("IntentUtils activity is null or is finishing")
                    }
                }

            }
        }
    }

    /**
     * super is not called, so this replaces the default back handling. A caller outside splash
     * gets RESULT_CANCELED, the same as after a failed login.
     */
    override fun onBackPressed() {
        if (intent.getBooleanExtra("from_splash", false)) {
            // 返回首页
            val builder = IntentBuilder(this)
            // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
            builder.flags = 603979776
            builder.startActivity(MainActivity::class.java, null)
        } else {
            if (!isFinishing) {
                setResult(Activity.RESULT_CANCELED)
                finish()
            } else {
                AppLogger.log("IntentUtils activity is null or is finishing")
            }
        }
    }

    /**
     * The base class receives tvUser as its agreement text view.
     */
    override fun getAgreementView(): TextView {
        return mViewBinding.tvUser
    }

}
