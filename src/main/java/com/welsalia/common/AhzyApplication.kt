/*
 * Base Application class that brings up the app's services in two stages and drives a splash
 * screen when the app returns from the background. onCreate starts Koin and EventBus, then initSdk
 * does work that needs no user consent: it loads the privacy-policy links from cache and then the
 * network, and sets up WebView, Umeng pre-init and AutoSize exclusions. initAfterAgreement runs
 * consent-gated work: signature reporting, auth header, statistics, crash handling, Umeng and
 * TopOn init, and parallel startup tasks that end in a main-thread callback. The activityCallbacks
 * object shares backgroundTimeMillis, adLoadStarted and needAutoSize with these stages.
 */
package com.welsalia.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.webkit.WebView
import androidx.annotation.CallSuper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.welsalia.base.arch.BaseActivityLifecycleCallbacks
import com.welsalia.base.arch.BaseApplication
import com.welsalia.base.util.IntentBuilder
import com.welsalia.common.data.bean.PrivacyPolicyLink
import com.welsalia.common.data.bean.PrivacyPolicyLinkResp
import com.welsalia.common.data.bean.StoreType
import com.welsalia.common.data.bean.TopOnAccount
import com.welsalia.common.module.AhzySplashActivity
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.util.AuditChecker
import com.welsalia.common.util.MetaDataUtil
import com.welsalia.common.util.ParamsMapTypeToken
import com.welsalia.common.util.SimpleHttpUtil
import com.welsalia.kcb.MyApplication
import com.welsalia.kcb.module.splash.SplashActivity
import com.welsalia.statistics.SendStatisticsJob
import com.welsalia.statistics.StatisticsActivityCallbacks
import com.welsalia.statistics.StatisticsConfig
import com.welsalia.statistics.StatisticsUploader
import com.welsalia.statistics.CrashFinishHandler
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATSDK
import com.app.store.check.StoreSignatureReporter
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity_T
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity_T
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Landscape_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity
import com.rainy.dialog.DialogHelper
import com.squareup.moshi.Moshi
import com.ss.android.downloadlib.activity.JumpKllkActivity
import com.ss.android.downloadlib.activity.TTDelegateActivity
import com.ss.android.downloadlib.addownload.compliance.AppDetailInfoActivity
import com.ss.android.downloadlib.addownload.compliance.AppPrivacyPolicyActivity
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity
import com.umeng.commonsdk.UMConfigure
import com.umeng.umcrash.UMCrash
import config.ServerConfig
import crash.CrashHandler
import di.KoinModules
import event.ResponseExceptionEvent
import app.network.HttpHeaders
import http.SimpleHttpService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.java.KoinJavaComponent
import prefs.getSpInt
import prefs.putSpInt
import prefs.putSpString
import prefs.sharedPrefs
import topon.TopOnHelper
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

/**
 * ahzy基础应用
 */
abstract class AhzyApplication : BaseApplication(), AppConfig {
    /**
     * Resolved from Koin on first access, so it must not be read before onCreate has called
     * startKoin.
     */
    val mAhzyApi: AhzyApi by lazy {
        val ahzyApi: AhzyApi by inject()
        ahzyApi
    }

    /**
     * Set each time an activity stops; onBackToForeground subtracts it from the current time to
     * measure how long the app was in the background.
     */
    var backgroundTimeMillis: Long = 0L

    /**
     * Guards the first-resume trigger so that initAfterAgreement is started from the lifecycle
     * callbacks at most once per process.
     */
    var adLoadStarted = false

    /**
     * Set when an activity excluded from AutoSize stops; the next resumed activity that is not
     * excluded re-applies density and clears it.
     */
    var needAutoSize = false

    /**
     * The default is ERMA; a subclass returning null skips the signature report in
     * initAfterAgreement.
     */
    open fun getStoreType(): StoreType? {
        return StoreType.ERMA
    }

    /**
     * Lets the app switch off the background-return splash without changing the audit
     * configuration.
     */
    var bgSplashEnabled = true

    /**
     * 不进行后台跳闪的页面（黑名单）
     */
    val splashExcludedActivities: Array<String> = arrayOf(
        Stub_Standard_Portrait_Activity::class.java.name,
    )

    /**
     * On every return to the foreground, each key already present is set back to true; keys are
     * never added here.
     */
    private val shownFlags: MutableMap<String, Boolean> by lazy { mutableMapOf() }

    companion object {
        /**
         * Counts every shown ad in shared preferences and fires any store events whose threshold
         * is reached. For example, a stored count of 2 becomes 3, and every AD_UP op with opValue
         * 1, 2 or 3 is uploaded. Because the test is >=, an op keeps firing on each later show
         * once its threshold has passed.
         */
        @JvmStatic
        fun onAdShown(application: AhzyApplication, info: ATAdInfo?) {
            val count = application.getSpInt(0, "sp_ad_show_count") + 1
            application.putSpInt("sp_ad_show_count", count)
            val storeEventOps = AhzyCommonManager.getStoreEventOps("AD_UP")
            storeEventOps?.forEach { item ->
                val opValue = item.opValue
                if (count >= opValue) {
                    GlobalScope.launch(block = StoreEventUploadTask(item))
                }
            }
            // The per-ad report is only sent when the ad SDK supplied info; a null info still
            // increments the count.
            info?.let {
                GlobalScope.launch(block = AdShowReportTask(it))
            }
        }
    }


    /**
     * Tracks the top activity and drives the hot-launch splash, the deferred consent-gated init
     * and AutoSize density restoration.
     */
    val activityCallbacks: BaseActivityLifecycleCallbacks = object : BaseActivityLifecycleCallbacks() {

        override fun onActivityResumed(activity: Activity) {
            super.onActivityResumed(activity)
            // The flag flips on the first resume even when the first activity is
            // AhzySplashActivity; in that case initAfterAgreement is not called from here at all,
            // and the later resumes skip this branch.
            if (!adLoadStarted) {
                adLoadStarted = true
                if (activity !is AhzySplashActivity) {
                    initAfterAgreement(EmptySuspendTask())
                }

            }
            // Excluded activities keep the SDK's own density, so returning from one to an adapted
            // activity needs density converted again. An activity's registered external adapt info
            // is preferred, and the global config is the fallback.
            if (
                !AutoSizeConfig.getInstance().externalAdaptManager.isCancelAdapt(activity.javaClass) &&
                needAutoSize
            ) {
                needAutoSize = false
                AutoSizeConfig.getInstance().externalAdaptManager.getExternalAdaptInfoOfActivity(
                    activity.javaClass
                )?.run {
                    AutoSize.autoConvertDensityOfExternalAdaptInfo(activity, this)
                } ?: run { AutoSize.autoConvertDensityOfGlobal(activity) }
            }
        }

        override fun onActivityStopped(activity: Activity) {
            super.onActivityStopped(activity)
            // Recorded on every stop, not just on the last one, so the latest stop before going to
            // the background wins.
            backgroundTimeMillis = System.currentTimeMillis()
            // Marks that density must be restored once a normal activity resumes after an excluded
            // one.
            if (
                AutoSizeConfig.getInstance().externalAdaptManager.isCancelAdapt(activity.javaClass)
            ) {
                needAutoSize = true
            }
        }


        // Decides whether to show the splash again when the app comes back to the foreground. It
        // requires that the user has agreed, that the audit config allows the operation and that
        // bgSplashEnabled is true.
        override fun onBackToForeground(activity: Activity) {

            val sharedPreferences = this@AhzyApplication.getSharedPreferences(
                this@AhzyApplication.packageName, Context.MODE_PRIVATE
            )
            // The agreement flag is read from the preferences file named after the package, the
            // same one the consent flow is expected to write.
            val isAgreement = sharedPreferences.getBoolean("sp_is_agreement", false)

            if (
                isAgreement
                &&
                AuditChecker.isOperationAllowed("bg_splash_ad")
                &&
                this@AhzyApplication.bgSplashEnabled
            ) {
                val duration = System.currentTimeMillis() - backgroundTimeMillis
                // The cooldown is given in seconds by the bg_splash_ad op. With numValue 30 the
                // threshold is 30000 ms, so 45 s in the background (45000 ms) shows the splash. A
                // missing op gives 0, so any positive time away qualifies.
                val splashAdvertisingCd =
                    AuditChecker.adOptionInfo?.adOpList?.find { item -> item.operation == "bg_splash_ad" }?.numValue
                        ?: 0

                if (duration > (splashAdvertisingCd * 1000)) {
                    // 顶层页面已是闪屏页时不再跳闪
                    val topActivityName = this.topActivity?.javaClass?.name
                    this@AhzyApplication.configureCommonManager()
                    // Skips the jump when SplashActivity is already on top, so the splash is never
                    // stacked over itself.
                    if (topActivityName != SplashActivity::class.java.name) {
                        val currentTopActivityName = this.topActivity?.javaClass?.name
                        this@AhzyApplication.configureCommonManager()
                        // Pages named in splashExcludedActivities are matched against the activity
                        // that came to the foreground, not against the top activity.
                        if (currentTopActivityName != SplashActivity::class.java.name &&
                            !splashExcludedActivities.contains(activity.javaClass.name)
                        ) {
                            this@AhzyApplication.configureCommonManager()
                            IntentBuilder(activity).run {
                                // The hot_launch extra lets SplashActivity tell a return from the
                                // background apart from a cold start.
                                putExtra("hot_launch", true)
                                startActivity(SplashActivity::class.java, null)
                            }
                            // Replaces the default transition with the scale-in animation for the
                            // splash that was just started.
                            activity.overridePendingTransition(R.anim.scale_in, 0)
                        }
                    }
                }
            }
            // 重置所有通用的标记位
            shownFlags.keys.forEach {
                shownFlags[it] = true
            }

        }

    }

    /**
     * Subclasses configure AhzyCommonManager here; initSdk and onBackToForeground call it before
     * they use SplashActivity.
     */
    abstract fun configureCommonManager()


    /**
     * Runs before the user has agreed to the policy, from onCreate. Overrides must call super so
     * the lifecycle callbacks and the AutoSize exclusions are registered.
     */
    @CallSuper
    open fun initSdk() {
        val channel = AhzyCommonManager.getChannel(this)

        // 拉取隐私政策链接，先使用本地缓存
        GlobalScope.launch {
            val moshi: Moshi by inject()
            // Cached links are applied first, so ServerConfig has usable URLs even when the
            // network request below fails or is slow.
            val cached = this@AhzyApplication.sharedPrefs().getString("sp_privacy_policy_link", null)
            val link = cached?.let { moshi.adapter(PrivacyPolicyLink::class.java).fromJson(it) }
            if (link != null) {
                ServerConfig.privacyPolicyUrl = link.privacyPolicy
                ServerConfig.userAgreementUrl = link.userAgreement
                link.childrenPrivacyPolicy
            }
            // The endpoint is built from ServerConfig's scheme, host and port; the request carries
            // app, channel and version code both as headers and as parameters.
            val url = ServerConfig.scheme + "://" + ServerConfig.host + ":" + ServerConfig.port +
                    "/product-config/app/ad_op/agreement/link"
            val request = SimpleHttpUtil(url, SimpleHttpUtil.SimpleRequestMethod.Get, false)
            request.header("appId", "YOUR_APP_ID")
            request.header("channel", channel)
            request.header("versionCode", (this@AhzyApplication as MyApplication).getVersionCode().toString())
            request.param("YOUR_APP_ID", "packetSha")
            request.param((this@AhzyApplication as MyApplication).getVersionCode(), "versionNum")
            request.param(channel, "channel")
            val httpMoshi = KoinJavaComponent.inject<Moshi>(Moshi::class.java).value
            // Any failure in the call, in reading the body or in parsing is captured as a failure
            // result and never escapes the coroutine. A JSON null body makes the !! throw and also
            // ends up in the failure path.
            val result = runCatching {
                // The request is built as Get, so the form and JSON branches are not taken here;
                // they show how SimpleHttpUtil's other methods map to the service.
                val response = if (request.method == SimpleHttpUtil.SimpleRequestMethod.Get) {
                    val service = KoinJavaComponent.inject<SimpleHttpService>(SimpleHttpService::class.java).value
                    service.get(request.url, request.params.mapValues { it.value.toString() }, request.headers)
                } else if (!request.isJson) {
                    val service = KoinJavaComponent.inject<SimpleHttpService>(SimpleHttpService::class.java).value
                    service.postForm(request.url, request.params.mapValues { it.value.toString() }, request.headers)
                } else {
                    val service = KoinJavaComponent.inject<SimpleHttpService>(SimpleHttpService::class.java).value
                    val body = httpMoshi.adapter<Map<String, Any>>(ParamsMapTypeToken().type)
                        .toJson(request.params)
                        .toRequestBody("application/json".toMediaTypeOrNull())
                    service.postBody(request.url, body, request.headers)
                }
                val code = response.code()
                val message = response.message()
                // use closes the response body once it has been read; a missing body becomes a
                // Throwable that holds the HTTP code and message.
                val json = response.body().use { body ->
                    body?.string()
                        ?: throw Throwable("httpCode: $code, httpMessage: $message, response body is null")
                }
                httpMoshi.adapter(PrivacyPolicyLinkResp::class.java).fromJson(json)!!
            }
            // On success the fresh links are cached as JSON for the next launch and override the
            // cached ones for this run; a response with null data changes nothing.
            result.onSuccess { resp ->
                resp.data?.let { data ->
                    val dataJson = inject<Moshi>().value.adapter(PrivacyPolicyLink::class.java).toJson(data)
                    this@AhzyApplication.putSpString("sp_privacy_policy_link", dataJson)
                    ServerConfig.privacyPolicyUrl = data.privacyPolicy
                    ServerConfig.userAgreementUrl = data.userAgreement
                    data.childrenPrivacyPolicy
                }
            }
            // On failure only a log entry is written, so any cached links stay in effect.
            result.onFailure {
                AppLogger.d(it, "getPrivacyPolicyLink error")
            }
        }

        registerActivityLifecycleCallbacks(activityCallbacks)
        // From API 28 WebView will not share one data directory across processes, so each process
        // other than the main one gets a suffix named after its process.
        if (Build.VERSION.SDK_INT >= 28) {
            // 在Android 9.0+上，WebView默认不允许多进程，这里设置了数据目录后缀
            val processName = Application.getProcessName()
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        // Pre-init only; full Umeng init waits for initAfterAgreement after consent.
        UMConfigure.preInit(
            this,
            MetaDataUtil.getMetaData(this, "UMENG_APPKEY"),
            channel
        )

        // Ad SDK and download-compliance activities are excluded from AutoSize density adaptation,
        // which is what isCancelAdapt checks in the lifecycle callbacks.
        val manager = AutoSizeConfig.getInstance().externalAdaptManager.addCancelAdaptOfActivity(
            Stub_Activity::class.java
        ).addCancelAdaptOfActivity(
            Stub_SingleTask_Activity::class.java
        ).addCancelAdaptOfActivity(
            Stub_SingleTask_Activity_T::class.java
        ).addCancelAdaptOfActivity(
            Stub_Standard_Activity::class.java
        ).addCancelAdaptOfActivity(
            Stub_Standard_Activity_T::class.java
        ).addCancelAdaptOfActivity(
            Stub_Standard_Landscape_Activity::class.java
        ).addCancelAdaptOfActivity(
            Stub_Standard_Portrait_Activity::class.java
        ).addCancelAdaptOfActivity(
            AppPrivacyPolicyActivity::class.java
        ).addCancelAdaptOfActivity(
            AppDetailInfoActivity::class.java
        ).addCancelAdaptOfActivity(
            TTDelegateActivity::class.java
        ).addCancelAdaptOfActivity(
            JumpKllkActivity::class.java
        ).addCancelAdaptOfActivity(
            DownloadTaskDeleteActivity::class.java
        ).addCancelAdaptOfActivity(
            JumpUnknownSourceActivity::class.java
        )
        configureCommonManager()
        val splashManager = manager.addCancelAdaptOfActivity(SplashActivity::class.java)
        configureCommonManager()
        splashManager.addCancelAdaptOfActivity(SplashActivity::class.java)
    }

    /**
     * Consent-gated startup, called once from the first resumed activity unless that activity is
     * AhzySplashActivity. The callback runs on the main thread after the parallel startup tasks
     * finish, whether they succeed or fail.
     */
    @CallSuper
    open fun initAfterAgreement(adOptionLoadedCallback: suspend () -> Unit) {
        getStoreType()?.run {
            var sign: String? = null
            try {
                val info = packageManager.getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNATURES
                )
                // The SHA-1 of the first signing certificate gives 20 bytes, which become 40
                // lowercase hex characters.
                val cert = info.signatures[0].toByteArray()
                val md = MessageDigest.getInstance("SHA1")
                val publicKey: ByteArray = md.digest(cert)
                val hexString = StringBuilder()
                for (byte in publicKey) {
                    val appendString =
                        Integer.toHexString(0xFF and byte.toInt()).lowercase(Locale.US)
                    if (appendString.length == 1) hexString.append("0")
                    hexString.append(appendString)
                }
                sign = hexString.toString()
            } catch (e1: PackageManager.NameNotFoundException) {
                e1.printStackTrace()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
            // Only a computed signature is reported, tagged with the store type's ordinal; if an
            // exception was caught, sign stays null and nothing is sent.
            if (!sign.isNullOrEmpty()) {
                StoreSignatureReporter.report(sign, this.ordinal)
            }
        }


        // A stored token sets the Authorization header for later requests; without one, any
        // leftover login info is cleared.
        UserStore.getAuthTokenInfo(this)?.run {
            HttpHeaders.headers["Authorization"] = finalToken()
        } ?: run {
            AhzyCommonManager.clearLoginInfo(this)
        }
        // The uploader's static context and config are assigned before the crash handler and the
        // startup task, which are given the same config.
        val config = StatisticsConfig(StatisticsHelper(this))

        StatisticsUploader.mContext = this
        StatisticsUploader.mStatisticsConfig = config

        if (config.trackActivityLifecycle) {
            registerActivityLifecycleCallbacks(StatisticsActivityCallbacks())
        }

        val crashHandler = CrashHandler()
        crashHandler.crashListener = CrashFinishHandler(config)
        // The previous default handler is kept in crashHandler before it replaces the process-wide
        // one.
        crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)

        GlobalScope.launch(block = StartupStatisticsTask())
        UMConfigure.setLogEnabled(false)
        // On the test channel, Umeng crash collection of Java, native and ANR logs is switched off
        // before init.
        if (AhzyCommonManager.getChannel(this) == "test") {
            UMCrash.initConfig(
                bundleOf(
                    "enableJavaLog" to false,
                    "enableNativeLog" to false,
                    "enableANRLog" to false,
                )
            )
        }
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "")

        val channel = AhzyCommonManager.getChannel(this)
        // The channel is passed to TopOn only when one is available; the global callback receives
        // ad events for the whole app.
        ATSDK.init(this, "YOUR_TOPON_APP_ID", TopOnAccount.ERMA.topOnKey)
        TopOnHelper.subChannel = null
        channel?.let {
            ATSDK.setChannel(it)
        }
        TopOnHelper.subChannel?.let {
            ATSDK.setSubChannel(it)
        }
        TopOnHelper.globalCallback = TopOnAdCallback(this)

        // Activation upload is launched without being awaited. The four other tasks run
        // concurrently, and awaitAll rethrows the first failure, which is logged.
        GlobalScope.launch {
            try {
                // 广告激活上报
                launch(block = AdActivationUploadTask())
                awaitAll(
                    // 广告激活配置
                    async(block = AdOptionInfoFetchTask(this@AhzyApplication, channel)),
                    // 数盟设备号获取任务
                    async(block = DeviceShieldTask()),
                    // 重力引擎注册激活任务
                    async(block = GravityEngineRegisterTask()),
                    // 自动登录
                    async(block = AutoLoginTask(this@AhzyApplication))
                )
            } catch (e: Exception) {
                AppLogger.logError("afterAgreePolicy error:  ${e.message}")
            }
            // Reached after success or after a caught failure, so the caller's callback always
            // runs once on Main.
            withContext(Dispatchers.Main, AdOptionLoadedCallbackTask(adOptionLoadedCallback))
        }

        // Stored statistics are sent only when the audit config allows upload_log.
        if (AuditChecker.isOperationAllowed("upload_log") == true) {
            GlobalScope.launch { SendStatisticsJob().run() }
        }
    }

    /**
     * Final so subclasses cannot change the order: Koin must start before anything injects, and
     * EventBus registration must happen before events are posted.
     */
    final override fun onCreate() {
        super.onCreate()

        startKoin {
            androidContext(this@AhzyApplication)
            modules(KoinModules.appModule, KoinModules.netModule)
        }
        EventBus.getDefault().register(this)

        initSdk()
    }

    /**
     * Delivered on the main thread by EventBus; the dialog is shown only on the test channel and
     * only over a FragmentActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showResponseException(responseExceptionEvent: ResponseExceptionEvent) {
        if (AhzyCommonManager.getChannel(this) == "test") {
            val topActivity = activityCallbacks.topActivity
            if (topActivity is FragmentActivity) {
                DialogHelper.bindDialog(BindResponseExceptionDialog(responseExceptionEvent)).show(topActivity)
            }
        }
    }
}
