/*
 * Exercises three app services once the main screen is up. The evidence is the log lines under
 * AppLogger.TAG and the statistics the test server received. interstitialNoFills counts failed
 * loads of the interstitial placement, so a tab switch can be tied to one more load. The crash
 * test calls the installed CrashHandler directly, and the activation test runs
 * AdActivationUploadTask. Both then read the stored row from StatisticsDatabase, flush it with
 * StatisticsUploader and look for it among the uploads.
 */
package com.welsalia.kcb

import androidx.fragment.app.DialogFragment
import com.welsalia.common.AdActivationUploadTask
import com.welsalia.common.util.AuditChecker
import com.welsalia.common.topon.InterstitialAdController
import com.welsalia.kcb.module.main.todo.TodoFragment
import com.welsalia.kcb.module.mine.MineFragment
import com.welsalia.statistics.StatisticsUploader
import com.welsalia.statistics.db.StatisticsDatabase
import crash.CrashHandler
import kotlinx.coroutines.runBlocking
import logging.AppLogger
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Issue 12's shell services: tab interstitials, crash upload, store advertising events. */
@RunWith(AppTestRunner::class)
class ShellServicesTest {

    /**
     * A line must have both the placement id prefix and "no fill" to count, so failures for other
     * placements or other reasons are left out.
     */
    private fun interstitialNoFills() = ShadowLog.getLogsForTag(AppLogger.TAG).count {
        it.msg.startsWith("onInterstitialAutoLoadFail, p0: ${InterstitialAdController.PLACEMENT_ID}") && it.msg.contains("no fill")
    }

    /**
     * since skips the entries the server already held, so earlier uploads with the same name can't
     * satisfy a check. Entries whose name is missing or JSON null are dropped.
     */
    private fun uploaded(name: String, since: Int = 0) = AppTestSupport.server.statistics.drop(since).map { it.asJsonObject }
        .filter { it["name"]?.takeIf { n -> !n.isJsonNull }?.asString == name }

    @Test
    fun tabInterstitialsEndInNoFillAndTheTabStays() {
        val main = AppTestSupport.launchMain()
        // the main screen resumed on Home and built the Todo page (the first tab) under it: one load each
        AppTestSupport.idleUntil { interstitialNoFills() == 2 }

        val tabs = main.mViewBinding.tabhost.tabWidget
        tabs.getChildTabViewAt(0).performClick()
        AppTestSupport.idle()
        assertTrue(main.shownFragment() is TodoFragment)
        tabs.getChildTabViewAt(2).performClick()
        // Waiting for the third no-fill ties the switch to tab 2 to one more interstitial load.
        // The asserts below show that the failed load left the tab shown and opened no dialog or
        // activity.
        AppTestSupport.idleUntil { interstitialNoFills() == 3 }
        assertTrue(main.shownFragment() is MineFragment)

        assertTrue(main.supportFragmentManager.fragments.none { it is DialogFragment })
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun anUncaughtExceptionIsStoredAndUploaded() {
        AppTestSupport.launchMain()
        val handler = Thread.getDefaultUncaughtExceptionHandler() as CrashHandler
        // With the platform handler removed, the call below runs only the app's own handling, and
        // the test process keeps running.
        handler.defaultHandler = null // the platform's handler would end the process after the app's own one

        handler.uncaughtException(Thread.currentThread(), IllegalStateException("test crash"))

        runBlocking {
            val stored = StatisticsDatabase.instance!!.dao.getByName("exception")
            assertTrue(stored.any { it.extra!!.contains("test crash") })
            StatisticsUploader.flushStatistics()
        }
        assertTrue(uploaded("exception").any { it["extra"].asString.contains("IllegalStateException: test crash") })
    }

    @Test
    fun aGuestsActivationIsStoredAsAStoreEventAndUploaded() {
        AppTestSupport.launchMain()
        // a first start before the config has come: the user is still a guest
        AuditChecker.adOptionInfo = null
        // The count before the activation lets uploaded(since = before) look only at entries sent
        // after this point.
        val before = AppTestSupport.server.statistics.size
        runBlocking { AdActivationUploadTask()(this) }
        AppTestSupport.idleUntil { runBlocking { StatisticsDatabase.instance!!.dao.getByName("store_advertising") }.any { it.action == "ACTIVATION" } }

        runBlocking { StatisticsUploader.flushStatistics() }
        assertTrue(uploaded("store_advertising", since = before).any {
            it["action"].asString == "ACTIVATION" && it["extra"].asString.contains("\"channel\":\"official\"")
        })
    }
}
