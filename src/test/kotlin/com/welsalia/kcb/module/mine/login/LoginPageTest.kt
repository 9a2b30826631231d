package com.welsalia.kcb.module.mine.login

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.welsalia.common.AhzyCommonManager
import com.welsalia.kcb.AppTestRunner
import com.welsalia.kcb.AppTestSupport
import com.welsalia.kcb.module.mine.MineFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** J25: a logged-out user taps 点击登录 on the Mine page; WeChat and QQ are not installed, so the login page offers neither. */
@RunWith(AppTestRunner::class)
class LoginPageTest {

    /** The text view showing [text], shown or not. */
    private fun View.find(text: String): TextView? = when (this) {
        is TextView -> takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    @Test
    fun theLoginPageOffersNoLoginWithoutWeChatOrQqAndBackLeavesTheUserLoggedOut() {
        val main = AppTestSupport.launchMain()
        runBlocking { AhzyCommonManager.logout() }
        main.mViewBinding.tabhost.tabWidget.getChildTabViewAt(2).performClick()
        AppTestSupport.idle()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().requireView()

        var row: View = mine.find("点击登录")!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        AppTestSupport.idle()
        val intent = shadowOf(main).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val login = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent).setup().get()
        AppTestSupport.idle()

        val page = login.window.decorView
        assertFalse(page.find("微信一键登录")!!.isShown)
        assertFalse(page.find("QQ一键登录")!!.isShown)
        login.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login).resultCode)
        assertFalse(AhzyCommonManager.isLoggedIn(main))
    }
}
