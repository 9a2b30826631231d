package com.welsalia.kcb.module.classinfo.add.color

import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.kcb.AppTestSupport
import com.welsalia.common.util.AuditChecker
import com.welsalia.kcb.data.db.entity.ClassInfoEntity
import com.welsalia.kcb.module.classinfo.add.colorandicon.ClassInfoColorAndIconFragment
import com.welsalia.kcb.module.main.home.HomePagesTest
import com.welsalia.kcb.module.mine.vip.VipFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class VipColourGateTest : HomePagesTest() {

    @Test
    fun aVipColourPickedByAUserWithoutVipOpensLoginOrVipAndIsNotApplied() {
        // the app is started and has fetched its config from the backend stand-in: online, not under review
        AppTestSupport.launchMain()
        // Waits until the fetched config reports the app online and not under review; the VIP gate
        // is checked only after that.
        waitUntil { AuditChecker.isAppOnlineUnshielded() }
        val classInfo = ClassInfoEntity(1, 1, ObservableField("高等数学"), icon = ObservableField("food_1"))
        val page = open(ClassInfoColorAndIconFragment::class.java, Bundle().apply { putParcelable("class_info", classInfo) })
        // Index 1 is the VIP colour list, so this depends on the order the lists appear in the
        // layout.
        val vipColours = page.window.decorView.views().filterIsInstance<RecyclerView>()[1]
        // Drains the activities started so far, so the next started activity is the one this tap
        // opens.
        while (shadowOf(app).nextStartedActivity != null) Unit
        vipColours.getChildAt(0).performClick()
        idle()

        // the login page, or, for the user the app has already logged in on the device, the VIP page
        val started = shadowOf(app).nextStartedActivity
        // A fragment page names its fragment in the extra; a plain activity is known by its class
        // name.
        val target = started.getStringExtra("INTENT_FRAGMENT_NAME") ?: started.component!!.className
        assertTrue(target, target == VipFragment::class.java.name || target.contains("Login"))
        page.onBackPressed()
        // The returned colour is still the expected one, not the tapped VIP colour.
        assertEquals("#A2C5EB", shadowOf(page).resultIntent.getStringExtra("class_color"))
    }
}
