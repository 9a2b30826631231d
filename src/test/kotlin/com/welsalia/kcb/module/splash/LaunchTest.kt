/*
 * Launches the app through the privacy consent, once accepted and once declined, and checks the
 * main screen each way. When accepted, sp_is_agreement is stored in the package-named preferences
 * and AuditChecker stops reporting the ad option info missing. The three tabs read 待办, 课表, 我的, and
 * the middle one opens on HomeFragment. Each tab click swaps the shown fragment, and back must be
 * pressed twice to finish. When declined, the flag stays unset and the info stays missing, but the
 * home tab still opens.
 */
package com.welsalia.kcb.module.splash

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welsalia.common.util.AuditChecker
import com.welsalia.kcb.AppTestRunner
import com.welsalia.kcb.AppTestSupport
import com.welsalia.kcb.shownFragment
import com.welsalia.kcb.module.main.home.HomeFragment
import com.welsalia.kcb.module.main.todo.TodoFragment
import com.welsalia.kcb.module.mine.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

/** J1: the launcher activity, the privacy consent and the splash lead to the three-tab main screen. */
@RunWith(AppTestRunner::class)
class LaunchTest {

    /**
     * Collects the text of every TextView depth-first, child by child, so the labels come back in
     * tab order; other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun consentAcceptedOpensMainScreenWithThreeTabs() {
        val main = AppTestSupport.launchMain(agree = true)

        assertTrue(main.getSharedPreferences(main.packageName, Context.MODE_PRIVATE).getBoolean("sp_is_agreement", false))
        assertFalse(AuditChecker.isAdOptionInfoMissing())
        val tabs = main.mViewBinding.tabhost.tabWidget
        assertEquals(listOf("待办", "课表", "我的"), texts(tabs))
        assertEquals(1, main.mViewBinding.tabhost.currentTab)
        assertTrue(main.shownFragment() is HomeFragment)

        tabs.getChildTabViewAt(0).performClick()
        AppTestSupport.idle()
        assertTrue(main.shownFragment() is TodoFragment)
        tabs.getChildTabViewAt(2).performClick()
        AppTestSupport.idle()
        assertTrue(main.shownFragment() is MineFragment)

        // The first back press only warns with a toast; the second, straight after, finishes the
        // activity.
        main.onBackPressed()
        assertEquals("再点击一次返回桌面", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun consentDeclinedGoesOnWithoutTheAgreementStart() {
        val main = AppTestSupport.launchMain(agree = false)

        assertFalse(main.getSharedPreferences(main.packageName, Context.MODE_PRIVATE).getBoolean("sp_is_agreement", false))
        assertTrue(AuditChecker.isAdOptionInfoMissing())
        assertTrue(main.shownFragment() is HomeFragment)
    }
}
