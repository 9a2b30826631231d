/*
 * Provides a base login screen that connects its view model's callbacks to the UI: an agreement
 * bottom sheet, result handling that posts a success event and finishes with RESULT_OK or
 * RESULT_CANCELED, and QQ login or binding through a registered plugin. initData installs all of
 * these callbacks, so subclasses must call it before the view model needs them. The companion's
 * launchLogin checks the login state, picks the login screen class and launches it through a
 * LoginResultLauncherLifecycleObserver. That observer's registered launcher maps the returned
 * result code to the stored success or failure callback and then clears both.
 */
package com.welsalia.common.module.wechatlogin

import config.ServerConfig
import dialog.AgreementDialog
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.greenrobot.eventbus.EventBus
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.QqBindResultHandler
import com.welsalia.common.QqLoginResultHandler
import com.welsalia.common.R
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.databinding.DialogClockUserBinding
import com.welsalia.common.net.AhzyApi
import com.welsalia.kcb.module.mine.login.LoginActivity
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.R as DialogR
import event.LoginSuccessEvent
import logging.AppLogger
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import startup.StatusBarUtil
import toast.ToastHelper

/**
 * 关于登录
 * activity 用于操作登录页面的显示 （当前activity代表登录页面）
 * viewModel 用于写内部逻辑 ，登录框的显示 和 需要处理登录事件调用activity显示
 *
 */
abstract class AhzyLoginActivity<VB : ViewDataBinding> :
    BaseVMActivity<VB, WeChatLoginViewModel>() {

    /**
     * Subclasses supply the TextView that initData fills with the agreement sentence and its two
     * links.
     */
    abstract fun getAgreementView(): TextView

    /**
     * CallSuper forces overriding subclasses to run this method, because it is what installs the
     * view model callbacks and the agreement text.
     */
    @CallSuper
    override fun initData(bundle: Bundle?) {
        StatusBarUtil.setLightStatusBar(this)
        StatusBarUtil.initStatusBar(this)
        mViewBinding.lifecycleOwner = this

        // The app label comes from the package manager; if the lookup fails, the stack trace is
        // printed and the tip is set to an empty string.
        viewModel.tip.value = try {
            val applicationInfo =
                packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            applicationInfo.loadLabel(packageManager).toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        // applicationInfo here is the activity's own property, not the local from the try block,
        // which is out of scope at this point.
        viewModel.iconRes.value = applicationInfo.icon

        // The view model invokes this when agreement is required. The dialog binder receives
        // HideLoadingLambda as its handler and StartLoginLambda, carrying isWeChat, as its agree
        // action.
        viewModel.onAgreementRequired = { isWeChat ->
            val handler = HideLoadingLambda(viewModel)
            val onAgree = StartLoginLambda(this, isWeChat)
            CommonBindDialog<DialogClockUserBinding>().apply {
                setLayoutRes(R.layout.dialog_clock_user)
                binder = UserAgreementDialogBinder(this@AhzyLoginActivity, handler, onAgree)
                // Back presses and outside touches cannot dismiss the sheet, so it closes only
                // through its own controls.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setGravity(Gravity.BOTTOM)
                animationStyle = DialogR.style.SheetDialogAnimation
                setGravity(Gravity.BOTTOM)
                widthRatio = 1.0f
                alpha = 1.0f
                dimAmount = 0.2f
                show(this@AhzyLoginActivity)
            }
        }

        // Both outcomes resume the background splash first. A success posts LoginSuccessEvent and
        // finishes with RESULT_OK, and a failure finishes with RESULT_CANCELED; the launcher
        // observer turns these codes into its success or failure callback.
        viewModel.onLoginResult = onLoginResult@{ isSuccess, user, code, msg ->
            AhzyCommonManager.resumeBgSplash()
            if (isSuccess) {
                EventBus.getDefault().post(LoginSuccessEvent())

                // 返回上个界面
                if (!isFinishing) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    AppLogger.log("IntentUtils activity is null or is finishing")
                }
            } else {
                // Known codes get fixed messages; for example, 10001 arrives from the QQ path
                // below when no plugin is registered. Any other code gets a generic message whose
                // verb depends on viewModel.bind.
                when (code) {
                    10001 -> {
                        ToastHelper.show(this@AhzyLoginActivity, "插件未注册")
                    }
                    10002 -> {
                        ToastHelper.show(this@AhzyLoginActivity, "请先安装应用")
                    }
                    10003 -> {
                        ToastHelper.show(this@AhzyLoginActivity, "用户已取消")
                    }
                    10005 -> {
                        // When msg is non-null it is shown instead of the default text.
                        ToastHelper.show(this@AhzyLoginActivity, msg ?: "账号已被绑定过")
                    }
                    else -> {
                        ToastHelper.show(
                            this@AhzyLoginActivity,
                            "${if (viewModel.bind) "绑定" else "登录"}失败，请稍后再试"
                        )
                    }
                }
                // When the activity is already finishing, only a log line is written and setResult
                // and finish are skipped.
                if (!isFinishing) {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                } else {
                    AppLogger.log("IntentUtils activity is null or is finishing")
                }
            }
        }

        // 通过 QQ 插件登录或绑定，插件未注册时直接回调失败
        viewModel.onQqLoginRequested = {
            if (viewModel.bind) {
                // Bind mode wraps this activity in ForwardQqBindResultLambda and passes it, with
                // the AhzyApi fetched from Koin, to QqBindResultHandler.
                val callback = ForwardQqBindResultLambda(this)
                val api = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)
                val plugin = AhzyCommonManager.qqLoginPlugin
                if (plugin != null) {
                    plugin.login(this, QqBindResultHandler(callback, this, api))
                } else {
                    // Without a plugin, the callback gets code 10001, which onLoginResult shows as
                    // the plugin-not-registered toast.
                    callback.invoke(false, null, 10001, "please register qq plugin first!!!")
                }
            } else {
                // Login mode uses QqLoginResultHandler with the Application from Koin instead of
                // the API.
                val callback = ForwardQqLoginResultLambda(this)
                val application = KoinJavaComponent.inject<Application>(Application::class.java).value
                val plugin = AhzyCommonManager.qqLoginPlugin
                if (plugin != null) {
                    plugin.login(this, QqLoginResultHandler(callback, application))
                } else {
                    callback.invoke(false, null, 10001, "please register qq plugin first!!!")
                }
            }
        }

        // LinkMovementMethod makes the spans returned by buildAgreementLink clickable. The text is
        // cleared first so that the sentence is built from scratch on each call.
        getAgreementView().run {
            movementMethod = LinkMovementMethod.getInstance()
            text = ""
            append("我已阅读并同意")
            append(
                AgreementDialog.buildAgreementLink(
                    this@AhzyLoginActivity,
                    null,
                    "《用户协议》",
                    ServerConfig.userAgreementUrl
                )
            )

            append("和")
            append(
                AgreementDialog.buildAgreementLink(
                    this@AhzyLoginActivity,
                    null,
                    "《隐私政策》",
                    ServerConfig.privacyPolicyUrl
                )
            )
        }
    }


    // 这里做 QQ 登陆的处理
    @Deprecated("Deprecated in Java")
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The QQ plugin receives every activity result so it can complete its login flow; the
        // method is final so subclasses cannot bypass this forwarding.
        AhzyCommonManager.qqLoginPlugin?.onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }

    /**
     * Login screens never show the base class's top bar.
     */
    final override fun hasTopBar(): Boolean {
        return false
    }

    fun onClickBack(view: View) {
        onBackPressed()
    }

    /**
     * Koin builds the view model with the intent extras as its parameter, such as the
     * login_channel_list that launchLogin puts there.
     */
    final override val viewModel: WeChatLoginViewModel by viewModel { parametersOf(intent.extras) }

    /**
     * 登录事件
     */
    companion object LoginDialogHelper {
        /**
         * If the user is already logged in, successCallback runs at once and nothing is launched.
         * Otherwise tips is shown as a toast unless it is null.
         */
        fun launchLogin(
            loginResultLauncherLifecycleObserver: LoginResultLauncherLifecycleObserver,
            context: Context,
            successCallback: () -> Unit,
            tips: String? = "请登录后使用该功能~",
        ) {
            if (AhzyCommonManager.isLoggedIn(context)) {
                successCallback.invoke()
            } else {
                if (tips != null) {
                    ToastHelper.show(context, tips)
                }
                val moduleHook = AhzyCommonManager.config.moduleHook
                // When a module hook is configured, its setup runs and LoginActivity is used;
                // otherwise WeChatLoginActivity is used.
                val loginClazz: Class<*> = if (moduleHook != null) {
                    moduleHook.setup()
                    LoginActivity::class.java
                } else {
                    WeChatLoginActivity::class.java
                }
                val list = listOf(LoginChannel.WECHAT, LoginChannel.QQ)
                if (list.isEmpty()) {
                    throw Exception("loginTypeList must not empty")
                }
                // A non-null successCallback means an earlier launch has not returned yet, so this
                // request is only logged and dropped, which keeps one pending request per
                // observer. failCallback is reset to null, so a cancelled login triggers nothing
                // for callers of this method.
                if (loginResultLauncherLifecycleObserver.successCallback != null) {
                    AppLogger.log("please wait for the login result")
                } else {
                    loginResultLauncherLifecycleObserver.successCallback = successCallback
                    loginResultLauncherLifecycleObserver.failCallback = null
                    val packIntent =
                        Intent(context, loginClazz)
                            .putStringArrayListExtra("login_channel_list", ArrayList(list.map { it.name }))
                    loginResultLauncherLifecycleObserver.mGetResultLauncher.launch(packIntent)
                }
            }
        }
    }

    // 登录

    class LoginResultLauncherLifecycleObserver(val mActivityResultRegistry: ActivityResultRegistry) :
        DefaultLifecycleObserver {

        /**
         * Assigned in onCreate, so the observer must be added to the owner's lifecycle before
         * launchLogin touches it, or reading it throws.
         */
        lateinit var mGetResultLauncher: ActivityResultLauncher<Intent>
        var successCallback: (() -> Unit)? = null
        var failCallback: (() -> Unit)? = null
        override fun onCreate(owner: LifecycleOwner) {
            // The key includes the owner's string form, so each owner gets its own registry entry.
            // A result code other than OK or CANCELED invokes neither callback, but both callbacks
            // are cleared in every case so the next launchLogin can proceed.
            mGetResultLauncher = mActivityResultRegistry.register(
                "AhzyLoginActivity$owner",
                owner,
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                when (result.resultCode) {
                    Activity.RESULT_OK -> successCallback?.invoke()
                    Activity.RESULT_CANCELED -> failCallback?.invoke()
                }
                successCallback = null
                failCallback = null
            }
        }
    }
}
