/*
 * This is the profile screen, built on AhzyMineFragment. It binds itself and a Koin-provided
 * MineViewModel into the data-binding layout, so the layout's click handlers call the onClick
 * methods here. Each of those methods opens a page, a dialog or the login flow. The login result
 * observer is created in onCreate, which adds it to this fragment's lifecycle before any login
 * click. An interstitial ad starts loading when the view is created, with a no-op completion
 * action.
 */
package com.welsalia.kcb.module.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import startup.StatusBarUtil
import com.welsalia.base.util.IntentBuilder
import com.welsalia.common.module.mine.AhzyMineFragment
import com.welsalia.common.topon.InterstitialAdController
import com.welsalia.kcb.databinding.FragmentMineBinding
import com.welsalia.kcb.module.classschedule.add.baseinfo.cover.list.ClassScheduleCoverListFragment
import org.koin.android.viewmodel.ext.android.viewModel
import com.welsalia.common.module.mine.ShowUpdateDialogLambda
import com.welsalia.common.module.mine.LoginCheckLambda
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.common.AhzyCommonManager
import com.welsalia.kcb.module.mine.accountsetting.AccountSettingFragment
import com.welsalia.kcb.module.mine.vip.VipFragment
import config.ServerConfig
import kotlinx.coroutines.launch

class MineFragment : AhzyMineFragment<FragmentMineBinding, MineViewModel>() {
    /**
     * The viewModel override returns this same property, so the base class and the layout share
     * one instance.
     */
    val mineViewModel by viewModel<MineViewModel>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        StatusBarUtil.initStatusBar(this.requireActivity())
        StatusBarUtil.setLightStatusBar(activity)
        super.onActivityCreated(savedInstanceState)
        (mViewBinding as FragmentMineBinding).lifecycleOwner = this
        // page exposes the onClick methods below to the layout, and viewModel exposes the screen
        // state.
        with(mViewBinding as FragmentMineBinding) {
            page = this@MineFragment
            viewModel = mineViewModel
        }
    }

    /**
     * This is lazy because requireActivity() throws before the fragment is attached; it is first
     * used in onViewCreated.
     */
    private val interstitialAd: InterstitialAdController by lazy {
        InterstitialAdController(
            requireActivity(),
            "inter_ad_mine"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        interstitialAd.loadAd(NoOpAction)
    }

    /**
     * A new TextView is returned each call, and this fragment's layout never holds it.
     */
    override fun getVersionText(): TextView {
        return TextView(requireContext())
    }

    /**
     * Login goes through VipFragment, launched with the from_mine flag and request code 1106.
     */
    override fun navigateToLogin() {
        IntentBuilder(this).apply {
            putExtra("from_mine", true)
            requestCode = 1106
        }.startFragment(VipFragment::class.java)
    }

    /**
     * This is lazy so the activity's result registry is read only after the fragment is attached;
     * the observer is added to this fragment's lifecycle when it is created.
     */
    private val loginObserver by lazy {
        AhzyLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry).also { lifecycle.addObserver(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the property here forces the observer to be created and registered during
        // onCreate.
        loginObserver
    }

    /** 会员：非会员去开通 */
    fun onClickVip(view: View) = LoginCheckLambda(this)()

    /**
     * On success, the callback reloads the current user into viewModel.oUser so the bound views
     * refresh.
     */
    fun onClickLogin(view: View) = AhzyLoginActivity.LoginDialogHelper.launchLogin(loginObserver, requireContext(), {
        viewModel.oUser.value = AhzyCommonManager.getCurrentUser(requireContext())
    }, null)

    fun onClickPolicy(view: View) = WebPageFragment.launch(requireContext(), "隐私政策", ServerConfig.privacyPolicyUrl)

    fun onClickAgreement(view: View) = WebPageFragment.launch(requireContext(), "用户协议", ServerConfig.userAgreementUrl)

    /** 联系我们：经意见反馈留言与联系电话 */
    fun onClickContact(view: View) = onClickFeedback(view)

    fun onClickFeedback(view: View) = IntentBuilder(this).startFragment(FeedbackFragment::class.java)

    fun onClickAccountSetting(view: View) = IntentBuilder(this).startFragment(AccountSettingFragment::class.java)

    fun onClickUpdate(view: View) {
        // The update dialog gets the coroutine scope of a coroutine started from this fragment.
        launch { ShowUpdateDialogLambda(this@MineFragment)(this) }
    }

    override val viewModel: MineViewModel get() {
        return mineViewModel
    }
}
