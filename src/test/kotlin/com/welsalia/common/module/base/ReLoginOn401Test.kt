/*
 * Drives the app's recovery from a rejected or expired login against the test server that
 * AppTestSupport starts. The first test calls AhzyApi.logout so the server drops the token the app
 * still holds. It then opens VipFragment and taps the clickable span in its reCheck text so that a
 * request goes out, and waits for a toast. It checks that the user is logged in again under a
 * different token. The second test saves the current user with a token whose localExp is 0 and
 * runs AutoLoginTask directly. It checks that a new, unexpired token was saved and that the server
 * returns the same user id for it.
 */
package com.welsalia.common.module.base

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.welsalia.common.AhzyApplication
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.AutoLoginTask
import com.welsalia.common.UserStore
import com.welsalia.common.net.AhzyApi
import com.welsalia.kcb.AppTestRunner
import com.welsalia.kcb.AppTestSupport
import com.welsalia.kcb.R
import com.welsalia.kcb.module.mine.vip.VipFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.shadows.ShadowToast

/** A request answered 401 clears the login, logs in again with the device number and runs the request again; an expired token is refreshed at start. */
@RunWith(AppTestRunner::class)
class ReLoginOn401Test {

    @Test
    fun aTokenTheServerNoLongerKnowsIsReplacedByADeviceLoginAndTheRequestRunsAgain() {
        val main = AppTestSupport.launchMain()
        val oldToken = UserStore.getAuthTokenInfo(main)!!.access_token
        // the server forgets the token the app still holds
        runBlocking { KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java).logout() }

        val page = AppTestSupport.startPage(main, VipFragment::class.java)
        val tip = page.findViewById<TextView>(R.id.reCheck)
        val text = tip.text as Spanned
        // single() fails if the tip holds no clickable span or more than one, so a change to the
        // tip's text shows up here.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(tip)
        AppTestSupport.idleUntil { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("您当前还不是会员", ShadowToast.getTextOfLatestToast())
        assertTrue(AhzyCommonManager.isLoggedIn(main))
        assertNotEquals(oldToken, UserStore.getAuthTokenInfo(main)!!.access_token)
    }

    @Test
    fun anExpiredTokenIsRefreshedAtStartAndTheNewOneIsUsed() {
        val main = AppTestSupport.launchMain()
        val user = AhzyCommonManager.getCurrentUser(main)!!
        // A localExp of 0 lies before any current time, so the saved token counts as expired when
        // AutoLoginTask runs.
        val expired = UserStore.getAuthTokenInfo(main)!!.copy(localExp = 0)
        UserStore.saveUser(main, user, expired)

        runBlocking { AutoLoginTask(main.application as AhzyApplication)(this) }

        val token = UserStore.getAuthTokenInfo(main)!!
        assertNotEquals(expired.access_token, token.access_token)
        assertTrue(token.localExp > System.currentTimeMillis())
        assertEquals(user.id, runBlocking { KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java).getUserInfo() }!!.id)
    }
}
