/*
 * Tests the Mine tab and the account pages it leads to, against the test server that
 * AppTestSupport runs. Navigation is checked through the intents each row starts. Account deletion
 * and logout go through confirmation dialogs and are checked with AhzyCommonManager.isLoggedIn.
 * Feedback is checked by what the server received, and the collected-info list is checked before
 * and after logout. The last test calls the image binding adapter directly to see which of two
 * quick bindings wins.
 */
package com.welsalia.kcb.module.mine

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import bindingadapter.ViewBindingAdapters
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.module.mine.collected.CollectedUserInfoListFragment
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.welsalia.kcb.AppTestRunner
import com.welsalia.kcb.AppTestSupport
import com.welsalia.kcb.row
import com.welsalia.kcb.R
import com.welsalia.kcb.module.mine.accountsetting.AccountSettingFragment
import com.welsalia.kcb.module.mine.vip.VipFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(AppTestRunner::class)
class MineAccountTest {


    /**
     * findViewsWithText with FIND_VIEWS_WITH_TEXT returns views whose text contains the given
     * string, ignoring case. The equality filter then keeps only whole-text matches, so a short
     * label does not match a longer prompt that contains it.
     */
    private fun View.shows(text: String) =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.any { (it as TextView).text.toString() == text }

    /** Taps [row] on [activity] and returns the confirmation dialog it opens. */
    private fun confirmationOf(activity: FragmentActivity, row: String): View {
        activity.window.decorView.row(row).performClick()
        AppTestSupport.idle()
        // Dialogs are searched for among the child fragments of each top-level fragment, and the
        // last DialogFragment found is used. So the dialog must have been shown through a
        // fragment's child manager.
        return activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DialogFragment>().last().requireDialog().window!!.decorView
    }

    @Test
    fun theMinePageShowsNoUpdateAndItsItemsOpenTheirPages() {
        val main = AppTestSupport.launchMain()
        // Tab index 2 is the Mine page. The wait for the version text lets its update check finish
        // first.
        main.mViewBinding.tabhost.tabWidget.getChildTabViewAt(2).performClick()
        AppTestSupport.idle()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().requireView()
        AppTestSupport.idleUntil { mine.shows("当前已是最新版本") }

        mine.row("开通会员").performClick()
        // Each row starts an activity whose INTENT_FRAGMENT_NAME extra names the page to host.
        // nextStartedActivity consumes the intent, so each assertion reads the one from the row
        // just tapped.
        assertEquals(VipFragment::class.java.name, shadowOf(main).nextStartedActivity.getStringExtra("INTENT_FRAGMENT_NAME"))
        mine.row("账号管理").performClick()
        assertEquals(AccountSettingFragment::class.java.name, shadowOf(main).nextStartedActivity.getStringExtra("INTENT_FRAGMENT_NAME"))
        mine.row("意见反馈").performClick()
        assertEquals(FeedbackFragment::class.java.name, shadowOf(main).nextStartedActivity.getStringExtra("INTENT_FRAGMENT_NAME"))
        mine.row("用户协议").performClick()
        val web = shadowOf(main).nextStartedActivity
        // The agreement link comes from the test server, so the URL starts with its baseUrl.
        assertEquals(AppTestSupport.server.baseUrl() + "/agreement/user", web.getStringExtra("web_url"))
    }

    @Test
    fun deletingTheAccountAsksFirstThenLeavesTheUserLoggedOut() {
        val main = AppTestSupport.launchMain()
        // The user is logged in from launch, which gives this test its starting state.
        assertTrue(AhzyCommonManager.isLoggedIn(main))
        val settings = AppTestSupport.startPage(main, AccountSettingFragment::class.java)

        val dialog = confirmationOf(settings, "注销账号")
        assertTrue(dialog.shows("是否确认注销该账号，注销后该账号所有信息将丢失"))
        dialog.row("注销").performClick()
        // Waiting for the settings page to finish makes sure the deletion has completed before
        // login state is read.
        AppTestSupport.idleUntil { settings.isFinishing }

        assertFalse(AhzyCommonManager.isLoggedIn(main))
    }

    @Test
    fun loggingOutCanBeCancelledAndOnceConfirmedLeavesTheUserLoggedOut() {
        val main = AppTestSupport.launchMain()
        val settings = AppTestSupport.startPage(main, AccountSettingFragment::class.java)

        val dialog = confirmationOf(settings, "退出登录")
        assertTrue(dialog.shows("是否确认退出当前账号？"))
        // Cancelling must leave the account logged in.
        dialog.row("取消").performClick()
        AppTestSupport.idle()
        assertTrue(AhzyCommonManager.isLoggedIn(main))

        // A second tap opens a fresh dialog, and confirming it logs the user out.
        confirmationOf(settings, "退出登录").row("退出").performClick()
        AppTestSupport.idleUntil { settings.isFinishing }
        assertFalse(AhzyCommonManager.isLoggedIn(main))
    }

    @Test
    fun feedbackIsRefusedWhenEmptyAndSentWithContentAndPhone() {
        val main = AppTestSupport.launchMain()
        val page = AppTestSupport.startPage(main, FeedbackFragment::class.java)
        // The server's feedback list is shared, so the check counts from a baseline rather than
        // from zero.
        val before = AppTestSupport.server.feedbacks.size
        page.findViewById<View>(R.id.submitBtn).performClick()
        // Submitting with empty content is refused with a toast and sends nothing.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertEquals(before, AppTestSupport.server.feedbacks.size)

        page.findViewById<TextView>(R.id.contentEditor).text = "课程表很好用"
        page.findViewById<TextView>(R.id.phoneEditor).text = "13800000000"
        page.findViewById<View>(R.id.submitBtn).performClick()
        // The page finishes only after a successful submit.
        AppTestSupport.idleUntil { page.isFinishing }

        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
        assertEquals(before + 1, AppTestSupport.server.feedbacks.size)
        // The last feedback received is read as JSON, and its content and phone fields must match
        // what was typed.
        val sent = AppTestSupport.server.feedbacks.last().asJsonObject
        assertEquals("课程表很好用", sent["content"].asString)
        assertEquals("13800000000", sent["phone"].asString)
    }

    @Test
    fun theCollectedInfoListShowsTheUsersNicknameAndNothingOnceLoggedOut() {
        val main = AppTestSupport.launchMain()
        val nickName = AhzyCommonManager.getCurrentUser(main)!!.nickName!!
        val page = AppTestSupport.startPage(main, CollectedUserInfoListFragment::class.java).window.decorView
        AppTestSupport.idleUntil { page.shows(nickName) }
        assertFalse(page.shows("用户未登录，未收集"))

        // logout is suspending, so it runs in runBlocking. The open list must then switch to the
        // not-logged-in text.
        runBlocking { AhzyCommonManager.logout() }
        AppTestSupport.idleUntil { page.shows("用户未登录，未收集") }
        assertFalse(page.shows(nickName))
    }

    /** An avatar bound again (to no picture) before its first download ends keeps what it was bound to last. */
    @Test
    fun anAvatarReboundDuringItsDownloadKeepsItsLastBinding() {
        val app = RuntimeEnvironment.getApplication()
        // A 2×2 PNG in the cache directory serves as a local picture to load.
        val picture = File(app.cacheDir, "avatar.png").also { ImageIO.write(BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", it) }
        // The ImageView is made the content of a set-up activity, so it is attached while loading.
        val avatar = ImageView(app).also { Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(it) }
        val placeholder = ColorDrawable(Color.GRAY)
        // The first binding starts loading the file URI. The second binding, with no URL and a
        // placeholder, follows before that load can finish.
        ViewBindingAdapters.loadImage(avatar, picture.toURI().toString(), null)
        ViewBindingAdapters.loadImage(avatar, null, placeholder)
        // Five rounds of idling with 100 ms pauses give the first load time to finish and post its
        // result. The placeholder must still be the exact same drawable instance afterwards.
        repeat(5) { AppTestSupport.idle(); Thread.sleep(100) }
        assertSame(placeholder, avatar.drawable)
    }
}
