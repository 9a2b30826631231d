/*
 * Walks a logged-out user from the Mine tab to the login page and checks both one-click logins
 * when neither WeChat nor QQ is installed. openLoginFromMine logs out, opens the third tab and
 * taps the 点击登录 row. It then builds the LoginActivity from the intent the main activity recorded,
 * since Robolectric records started activities without running them. The WeChat test taps without
 * the agreement ticked and gets a CommonBindDialog sheet. The QQ test ticks the box first, so its
 * tap goes straight to the 请先安装应用 toast.
 */
package com.welsalia.kcb.module.mine.login

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rainy.dialog.CommonBindDialog
import com.welsalia.common.AhzyCommonManager
import com.welsalia.kcb.AppTestRunner
import com.welsalia.kcb.AppTestSupport
import com.welsalia.kcb.R
import com.welsalia.kcb.row
import com.welsalia.kcb.module.main.MainActivity
import com.welsalia.kcb.module.mine.MineFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J25: a logged-out user taps 点击登录 on the Mine page; WeChat and QQ are not installed, so trying either reports it. */
@RunWith(AppTestRunner::class)
class LoginPageTest {

    /** The text view showing [text], shown or not. */
    private fun View.find(text: String): TextView? = when (this) {
        is TextView -> takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    /** Logged out, the user taps 点击登录 on the Mine tab; returns the login page the app opens. */
    private fun openLoginFromMine(): Pair<MainActivity, LoginActivity> {
        val main = AppTestSupport.launchMain()
        // Runs the suspend logout to completion before the Mine tab is opened, so that tab is
        // built for a logged-out user.
        runBlocking { AhzyCommonManager.logout() }
        main.mViewBinding.tabhost.tabWidget.getChildTabViewAt(2).performClick()
        AppTestSupport.idle()
        // single() fails the test unless exactly one MineFragment is attached after the tab
        // switch.
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().requireView()
        mine.row("点击登录").performClick()
        AppTestSupport.idle()
        // The click only records the intent; the login activity is built from that same intent
        // below, so it gets the extras the app sent.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        return main to Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get().also { AppTestSupport.idle() }
    }

    @Test
    fun weChatLoginAsksForTheAgreementFirstThenReportsWeChatNotInstalled() {
        val (main, login) = openLoginFromMine()
        val page = login.window.decorView
        assertTrue(page.find("微信一键登录")!!.isShown)
        assertTrue(page.find("QQ一键登录")!!.isShown)

        // Counted before the tap, so the check after it proves the first tap brought up the sheet
        // and showed no toast.
        val toasts = ShadowToast.shownToastCount()
        page.row("微信一键登录").performClick()
        AppTestSupport.idle()
        val sheet = login.supportFragmentManager.fragments.filterIsInstance<CommonBindDialog<*>>().single()
        assertEquals(toasts, ShadowToast.shownToastCount())
        // Agreeing in the sheet carries the WeChat login on to the toast, with no second tap on
        // the button.
        sheet.requireDialog().findViewById<View>(R.id.tvAgree).performClick()
        AppTestSupport.idle()

        assertEquals("请先安装应用", ShadowToast.getTextOfLatestToast())
        assertTrue(login.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login).resultCode)
        assertFalse(AhzyCommonManager.isLoggedIn(main))
    }

    @Test
    fun withTheAgreementTickedQqLoginStartsAtOnceAndReportsQqNotInstalled() {
        val (_, login) = openLoginFromMine()
        val page = login.window.decorView
        // the tick box beside 我已阅读并同意《用户协议》和《隐私政策》
        (login.mViewBinding.tvUser.parent as ViewGroup).getChildAt(0).performClick()
        page.row("QQ一键登录").performClick()
        AppTestSupport.idle()

        // No sheet at all: with the box ticked, the tap goes straight to the login attempt.
        assertTrue(login.supportFragmentManager.fragments.none { it is CommonBindDialog<*> })
        assertEquals("请先安装应用", ShadowToast.getTextOfLatestToast())
        assertTrue(login.isFinishing)
    }
}
