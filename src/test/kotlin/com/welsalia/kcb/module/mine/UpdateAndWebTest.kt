/*
 * Tests the update dialog shown at launch, the download of the update package and its hand-off to
 * the installer, the agreement and policy web pages, and the splash shown when the app returns to
 * the foreground. Each update test sets AppTestSupport.server.update before launching the main
 * screen, which then shows an AlertDialog for that payload. The @After method clears the payload
 * so later tests launch with no update. updateFrom chains the recommended dialog to the download
 * and waits for either outcome.
 */
package com.welsalia.kcb.module.mine

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.welsalia.common.AhzyApplication
import com.welsalia.common.util.AuditChecker
import com.welsalia.kcb.AppTestRunner
import com.welsalia.kcb.AppTestSupport
import com.welsalia.kcb.row
import com.welsalia.kcb.R
import com.welsalia.kcb.module.main.MainActivity
import com.welsalia.kcb.module.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket

@RunWith(AppTestRunner::class)
class UpdateAndWebTest {

    @After
    fun noUpdate() {
        AppTestSupport.server.update = null
    }

    /**
     * recommendStatus is always the opposite of force, so each payload is either forced or
     * recommended, never both.
     */
    private fun update(force: Boolean) = JsonObject().apply {
        addProperty("channel", "test")
        addProperty("content", "修复了一些问题")
        addProperty("versionCode", 999)
        addProperty("forceStatus", force)
        addProperty("recommendStatus", !force)
        addProperty("remindCount", 3)
    }

    private fun updateDialog(): AlertDialog {
        // The dialog appears after the launch-time request, so this polls until the latest
        // AlertDialog is showing.
        AppTestSupport.idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    @Test
    fun aForcedUpdateOnStartShowsADialogThatCannotBeDismissed() {
        AppTestSupport.server.update = update(force = true)
        AppTestSupport.launchMain()
        val forced = updateDialog()
        assertEquals("修复了一些问题", shadowOf(forced).message)
        // A forced update cannot be cancelled, hides its negative button, and stays open even
        // after the positive button is tapped.
        assertFalse(shadowOf(forced).isCancelable)
        assertEquals(View.GONE, forced.getButton(AlertDialog.BUTTON_NEGATIVE).visibility)
        forced.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppTestSupport.idle()
        assertTrue(forced.isShowing)
    }

    /** Taps 立即更新 with package download on, the package at [url]; waits until the installer opens or a toast tells. */
    private fun updateFrom(url: String): MainActivity {
        AppTestSupport.server.update = update(force = false).apply {
            addProperty("installPackageSwitch", true)
            addProperty("url", url)
        }
        val main = AppTestSupport.launchMain()
        updateDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // This waits for either an installer intent or the failure toast, so both the success test
        // and the failure test can use it. peekNextStartedActivity leaves the intent in place for
        // the caller.
        AppTestSupport.idleUntil { shadowOf(main).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() == "下载失败，请稍后再试" }
        return main
    }

    @Test
    fun aDownloadedUpdatePackageIsHandedToTheInstallerThroughAContentUri() {
        // The test server's user agreement page serves as the package, so its known HTML is what
        // the installer's URI must return.
        val install = shadowOf(updateFrom(AppTestSupport.server.baseUrl() + "/agreement/user")).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        // The installer gets a content URI, and reading it through the app's contentResolver
        // returns the downloaded bytes.
        assertEquals("content", install.data!!.scheme)
        val downloaded = RuntimeEnvironment.getApplication().contentResolver.openInputStream(install.data!!)!!.reader().readText()
        assertEquals("<html><body><h3>user agreement</h3></body></html>", downloaded)
    }

    @Test
    fun aFailedUpdateDownloadIsTold() {
        // ServerSocket(0) takes a free port, and use closes it at once, so the download URL points
        // at a port with nothing listening.
        val closedPort = ServerSocket(0).use { it.localPort }
        val main = updateFrom("http://localhost:$closedPort/update.apk")
        assertEquals("下载失败，请稍后再试", ShadowToast.getTextOfLatestToast())
        // A failed download shows the toast and starts no installer.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun aRecommendedUpdateOnStartShowsADialogTheUserCanPutOff() {
        AppTestSupport.server.update = update(force = false)
        AppTestSupport.launchMain()
        val recommended = updateDialog()
        // A recommended update can be cancelled, and its negative button closes the dialog.
        assertTrue(shadowOf(recommended).isCancelable)
        recommended.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        AppTestSupport.idle()
        assertFalse(recommended.isShowing)
    }

    @Test
    fun theAgreementAndPolicyPagesLoadTheLinksFetchedAtStart() {
        val main = AppTestSupport.launchMain()
        main.mViewBinding.tabhost.tabWidget.getChildTabViewAt(2).performClick()
        AppTestSupport.idle()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().requireView()
        for ((item, path) in listOf("用户协议" to "/agreement/user", "隐私政策" to "/agreement/privacy")) {
            mine.row(item).performClick()
            // followToPage returns the page the row opened. Its WebView's last loaded URL must be
            // the server's baseUrl plus the matching path.
            val web = AppTestSupport.followToPage(main)
            assertEquals(AppTestSupport.server.baseUrl() + path, shadowOf(web.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        }
    }

    @Test
    fun returningToTheForegroundAfterTheCooldownShowsTheSplashWhichGoesOnWithoutAnAd() {
        val app = RuntimeEnvironment.getApplication()
        @Suppress("UNCHECKED_CAST")
        val launcher = Robolectric.buildActivity(
            Class.forName(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className) as Class<FragmentActivity>,
            app.packageManager.getLaunchIntentForPackage(app.packageName)
        ).setup()
        // Consent is given, and once the launcher starts its next activity, MainActivity is built
        // from that intent.
        AppTestSupport.answerConsent(launcher.get(), true)
        AppTestSupport.idleUntil { shadowOf(launcher.get()).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher.get()).nextStartedActivity).setup()
        launcher.pause().stop().destroy()
        AppTestSupport.idleUntil { AuditChecker.adOptionInfo != null } // the ad options the hot splash reads

        // Stopping and resuming right away must start nothing.
        main.pause().stop()
        main.restart().resume()
        AppTestSupport.idle()
        assertNull(shadowOf(main.get()).nextStartedActivity)

        main.pause().stop()
        (app as AhzyApplication).backgroundTimeMillis -= 31_000 // 31 s in the background (the app reads the wall clock)
        // With the recorded background time moved back, the next resume counts as a long absence.
        main.restart().resume()
        AppTestSupport.idle()
        // That resume must start SplashActivity with hot_launch set to true.
        val hot: Intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, hot.component!!.className)
        assertTrue(hot.getBooleanExtra("hot_launch", false))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, hot).setup().get()
        // The hot splash must finish on its own without starting another activity.
        AppTestSupport.idleUntil { splash.isFinishing }
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
