package com.welsalia.common.util

import com.welsalia.common.AhzyCommonManager
import com.welsalia.kcb.AppTestRunner
import com.welsalia.kcb.AppTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The audit and VIP rules the app shell rests on, with the backend stand-in's config and device login. */
@RunWith(AppTestRunner::class)
class AuditCheckerTest {

    @Test
    fun standInConfigKeepsVipGatesClosedForTheDeviceLoginUser() {
        val main = AppTestSupport.launchMain()
        // The device login finishes in the background after the main screen opens. Wait for it
        // before reading the user.
        AppTestSupport.idleUntil { AhzyCommonManager.isLoggedIn(main) }

        // online and not shielded: the VIP gates are shown (ClassInfoColor/Icon, covers ask !isUserEnabled && this)
        assertEquals("ONLINE", AuditChecker.adOptionInfo!!.appStatus)
        assertTrue(AuditChecker.isAppOnlineUnshielded())
        assertFalse(AuditChecker.isShielded())
        // the device-login user is an ordinary one: not VIP, so every gate stays closed
        assertFalse(AhzyCommonManager.getCurrentUser(main)!!.mStatus)
        assertFalse(AhzyCommonManager.isUserEnabled(main))
        // before the config arrives nothing is allowed
        AuditChecker.adOptionInfo = null
        assertTrue(AuditChecker.isAdOptionInfoMissing())
        // With no config, every operation is refused.
        assertFalse(AuditChecker.isOperationAllowed("splash_ad"))
    }
}
