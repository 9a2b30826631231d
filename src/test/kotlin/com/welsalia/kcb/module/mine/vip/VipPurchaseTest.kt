/*
 * Checks the VIP purchase page and the VIP gate against the test server. The first test opens the
 * VIP page, waits for its goods and taps the one 立即开通 button. It then expects the 未安装微信 toast, a
 * user still without VIP and a page still open. The second asks VipGate.requireVipThen for a
 * non-member, so the block is held back and the VIP page is started instead. The test creates an
 * Alipay order through the app's AhzyApi, marks it paid on the server and taps the page's recheck
 * link. Only then does the page finish with RESULT_OK and the gate run the block.
 */
package com.welsalia.kcb.module.mine.vip

import android.app.Activity
import android.provider.Settings
import android.text.style.ClickableSpan
import android.text.Spanned
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.net.AhzyApi
import com.welsalia.kcb.AppTestRunner
import com.welsalia.kcb.AppTestSupport
import com.welsalia.kcb.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class VipPurchaseTest {

    @Test
    fun buyingOnTheVipPageWithTheUnpaidStandInLeavesTheUserWithoutVip() {
        val main = AppTestSupport.launchMain()
        val page = AppTestSupport.startPage(main, VipFragment::class.java)
        val goods = page.findViewById<RecyclerView>(R.id.goodRecyclerView)
        // The goods arrive asynchronously, so this idles until the adapter holds at least one
        // item; a missing adapter counts as zero.
        AppTestSupport.idleUntil { (goods.adapter?.itemCount ?: 0) > 0 }
        assertTrue(page.findViewById<TextView>(R.id.vipProtocol).text.contains("《会员服务协议》"))

        // findViewsWithText gathers every view in the window whose text contains 立即开通; single()
        // insists there is exactly one.
        val buy = ArrayList<android.view.View>().also { page.window.decorView.findViewsWithText(it, "立即开通", android.view.View.FIND_VIEWS_WITH_TEXT) }.single()
        buy.performClick()
        // Waits for the first toast the purchase path shows, whatever its text.
        AppTestSupport.idleUntil { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast())
        assertFalse(AhzyCommonManager.isUserEnabled(page))
        assertFalse(page.isFinishing)
    }

    @Test
    fun theVipGateOpensOnlyAfterTheTestPaysTheOrderAndTheUserRechecks() {
        // a device of its own: the member this test makes stays out of the other tests' device login
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "vip-gate-device")
        val main = AppTestSupport.launchMain()
        // The same observer, bound to main's result registry and lifecycle, is passed to both gate
        // calls below.
        val observer = AhzyVipFragment.VipResultLauncherLifecycleObserver(main.activityResultRegistry)
        main.lifecycle.addObserver(observer)
        var ran = false
        AhzyVipFragment.VipGate.requireVipThen(observer, main) { ran = true }
        AppTestSupport.idle()
        // Not yet a member, so the block must not have run, and the gate must have started the VIP
        // page instead.
        assertFalse(ran)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(VipFragment::class.java.name, started.getStringExtra("INTENT_FRAGMENT_NAME"))

        // an order of the signed-in user, paid by the test's own call on the server stand-in
        val user = AhzyCommonManager.getCurrentUser(main)!!
        runBlocking {
            KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)
                .createAlipayOrder(PayOrderReq("official", packetId = user.packetId, paymentSchemeId = 1, amount = 1.0))
        }
        // The newest order number is taken as the order just created, and the server marks it paid
        // directly.
        AppTestSupport.server.payOrder(AppTestSupport.server.orderNumbers().last())
        // Paying on the server alone leaves the local user without VIP; the app learns of it only
        // through the recheck below.
        assertFalse(AhzyCommonManager.isUserEnabled(main))

        // "会员未收到，点这里"
        val page = AppTestSupport.openPage(started)
        val tip = page.findViewById<TextView>(R.id.reCheck)
        val text = tip.text as Spanned
        // Calls the onClick of the tip's one clickable span, the 会员未收到 link, directly.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(tip)
        AppTestSupport.idleUntil { page.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertTrue(AhzyCommonManager.isUserEnabled(main))
        // Now a member, the gate runs the block at once; no idle call stands between this line and
        // the check.
        AhzyVipFragment.VipGate.requireVipThen(observer, main) { ran = true }
        assertTrue(ran)
    }
}
