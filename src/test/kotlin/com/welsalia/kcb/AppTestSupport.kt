package com.welsalia.kcb

/*
 * Tests that let the app's own MyApplication start:
 *
 *   @RunWith(AppTestRunner::class)                       // instead of RobolectricTestRunner
 *   class SomeTest {
 *       @Test fun job() {
 *           val main = AppTestSupport.launchMain()       // launcher activity -> consent agreed -> splash -> MainActivity
 *           ...click...; AppTestSupport.idle()           // main looper + the app's background calls to the stand-in
 *           AppTestSupport.idleUntil { condition }       // the same, until the condition holds (fails after 10 s)
 *           AppTestSupport.server.payOrder(outTradeNo)   // the backend stand-in that kcb.server points at
 *       }
 *   }
 *
 * AppTestRunner runs the real TabHost (the main screen's tabs), and before each test's MyApplication is created: starts the backend stand-in (stubs/server/AhzyServer,
 * once, on a free port) and sets kcb.server to it, stops the Koin left by the previous test's application, and forgets
 * the previous test's database and fetched config.
 */

import android.app.Activity
import android.content.Intent
import android.content.pm.Signature
import android.os.Looper
import android.view.View
import android.widget.TabHost
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.welsalia.base.arch.fragment.FragmentContainActivity
import com.welsalia.base.util.IntentBuilder
import com.welsalia.common.util.AuditChecker
import com.welsalia.kcb.data.db.ClassScheduleDataBase
import com.welsalia.kcb.module.main.MainActivity
import org.junit.runners.model.FrameworkMethod
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implements
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.ShadowViewGroup
import server.AhzyServer
import java.lang.reflect.Method
import java.time.Duration

/**
 * Each test runs in a Robolectric sandbox with its own copies of the app classes. The hooks
 * therefore reach the sandbox's AppTestSupport by reflection and cannot call it directly.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun getExtraShadows(method: FrameworkMethod): Array<Class<*>> =
        super.getExtraShadows(method) + RealTabHostShadow::class.java + RealTabSpecShadow::class.java

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        // Must run before super.beforeTest, which creates the test's MyApplication. The server
        // URL, Koin, the database and the config have to be reset by then.
        sandbox.bootstrappedClass<Any>(AppTestSupport::class.java).getMethod("beforeApplication").invoke(null)
        super.beforeTest(sandbox, method, bootstrappedMethod)
        // Runs after the application exists, because it needs that application's package manager.
        sandbox.bootstrappedClass<Any>(AppTestSupport::class.java).getMethod("signPackage").invoke(null)
    }
}

/** Robolectric's own TabHost shadow keeps the tabs itself and puts their views beside the TabWidget: run the real TabHost. */
@Implements(TabHost::class)
class RealTabHostShadow : ShadowViewGroup()

/**
 * With no methods of its own, this shadow lets TabSpec run its real code, matching
 * RealTabHostShadow.
 */
@Implements(TabHost.TabSpec::class)
class RealTabSpecShadow

object AppTestSupport {
    /**
     * Port 0 lets the system pick a free port. lazy starts the server on first use and sets
     * kcb.server at that moment.
     */
    val server: AhzyServer by lazy { AhzyServer(0).also { System.setProperty("kcb.server", it.baseUrl()) } }

    @JvmStatic
    fun beforeApplication() {
        // Only touches server, so it is started and kcb.server is set before the application reads
        // it.
        server
        // Each test's application starts Koin again, and Koin refuses to start over a context that
        // is still running.
        stopKoin()
        // The cached database instance still points at the previous application's files. Clearing
        // it makes the next use open this test's database.
        ClassScheduleDataBase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        AuditChecker.adOptionInfo = null
    }

    /** An installed app is signed (the store report reads its certificate); Robolectric's package has none. */
    @JvmStatic
    fun signPackage() {
        val app = RuntimeEnvironment.getApplication()
        // Any signature will do; the package only needs one to be present.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("00"))
    }

    /** Runs what is due on the main looper, giving the app's background work a moment first. */
    fun idle() {
        // The sleep gives background threads time to post their results. idle then runs only what
        // is due now, without moving the looper clock.
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper (its clock moving on too) until [condition] holds. */
    fun idleUntil(condition: () -> Boolean) {
        // The 10 s limit is wall-clock time. Each round also moves the looper clock 100 ms, so
        // delayed posts come due.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting on the app" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** Starts the manifest's launcher activity as the launcher does. */
    fun launchLauncherActivity(): FragmentActivity {
        val app = RuntimeEnvironment.getApplication()
        // !! holds only while the manifest declares a launcher activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<FragmentActivity>
        return Robolectric.buildActivity(activityClass, intent).setup().get()
    }

    /** Taps 同意 (or 不同意) in the privacy consent dialog shown on [activity]. */
    fun answerConsent(activity: FragmentActivity, agree: Boolean) {
        // The consent dialog is added asynchronously, so wait for a DialogFragment before looking
        // it up.
        idleUntil { activity.supportFragmentManager.fragments.any { it is DialogFragment } }
        val consent = activity.supportFragmentManager.fragments.first { it is DialogFragment } as DialogFragment
        // tvRefresh is the button tapped to decline.
        consent.requireDialog().findViewById<View>(if (agree) R.id.tvAgree else R.id.tvRefresh).performClick()
        idle()
    }

    /** Starts the MainActivity that [splash] started once it has finished. */
    fun followToMain(splash: FragmentActivity): MainActivity {
        // peek leaves the intent in place, so the next line can take it.
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val intent: Intent = shadowOf(splash).nextStartedActivity
        // Fails with the started component if the splash went anywhere but MainActivity.
        check(intent.component!!.className == MainActivity::class.java.name) { "started ${intent.component}" }
        // Idling after setup lets the main screen's posted work run before the caller looks at it.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }
    }

    /** Runs in its FragmentContainActivity the page that [intent] (IntentBuilder.startFragment's) names. */
    fun openPage(intent: Intent): FragmentContainActivity =
        Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup().get().also { idle() }

    /** Runs the page that [from] has just started. */
    fun followToPage(from: Activity): FragmentContainActivity = openPage(shadowOf(from).nextStartedActivity)

    /** Opens [page] from [from] as the app does (IntentBuilder.startFragment) and runs it. */
    fun startPage(from: Activity, page: Class<out Fragment>): FragmentContainActivity {
        IntentBuilder(from).startFragment(page)
        // Takes the next started intent from from, so it must be the one startFragment just
        // recorded.
        return followToPage(from)
    }

    /** The app opened to its main screen: launcher activity, consent [agree]d (or declined), splash ad (no fill). */
    fun launchMain(agree: Boolean = true): MainActivity {
        val splash = launchLauncherActivity()
        answerConsent(splash, agree)
        return followToMain(splash)
    }
}

/** The one page shown on the main screen. */
fun MainActivity.shownFragment() =
    supportFragmentManager.fragments.single { it.isAdded && !it.isHidden && it.view?.isShown == true }

/** What the user taps to reach [text]: the text shown, or the row around it that takes the click. */
fun View.row(text: String): View {
    val found = ArrayList<View>()
    findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
    // findViewsWithText also matches on containment and ignores case, so the exact text is picked
    // here.
    var view: View = found.first { (it as android.widget.TextView).text.toString() == text }
    // Climbs to the nearest ancestor with a click listener. If none has one, the cast fails once
    // it passes the view tree's root.
    while (!view.hasOnClickListeners()) view = view.parent as View
    return view
}
