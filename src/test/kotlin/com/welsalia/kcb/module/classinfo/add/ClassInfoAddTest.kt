/*
 * Walks the class-adding page end to end with the helpers inherited from HomePagesTest. Tapping 完成
 * without a name is refused with a toast and the page stays open. A name is then typed into a
 * dialog and a time is picked on a page that this one starts. A second tap on 完成 finishes with
 * RESULT_OK, and the result holds the one new class tied to the timetable's id.
 */
package com.welsalia.kcb.module.classinfo.add

import android.app.Activity
import android.os.Bundle
import android.widget.EditText
import com.welsalia.kcb.data.db.entity.ClassInfoEntity
import com.welsalia.kcb.module.main.home.HomePagesTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ClassInfoAddTest : HomePagesTest() {

    @Test
    fun addingAClassNeedsANameAndATimeAndReturnsIt() {
        val schedule = schedule()
        val page = open(ClassInfoAddFragment::class.java, Bundle().apply {
            putParcelable("class_schedule", schedule)
            putParcelableArrayList("class_info_list", arrayListOf<ClassInfoEntity>())
        })
        val screen = page.window.decorView
        screen.click("完成")
        assertEquals("请输入课程名称", ShadowToast.getTextOfLatestToast())
        // The refused save must leave the page open, so the later tap on 完成 is a second attempt on
        // the same page.
        assertFalse(page.isFinishing)

        screen.click("课程名称")
        dialogView.views().filterIsInstance<EditText>().single().setText("计算机网络")
        dialogView.click("确定")
        assertNotNull(screen.text("计算机网络"))

        screen.click("添加上课时间")
        // The choices made on the started time page come back to this page before the second tap
        // on 完成.
        runStartedPage(page) { time ->
            val timeScreen = time.window.decorView
            timeScreen.click("周四")
            timeScreen.click("3节")
            timeScreen.click("全选")
            timeScreen.click("完成")
        }
        screen.click("完成")
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        val added = shadowOf(page).resultIntent.getParcelableArrayListExtra<ClassInfoEntity>("class_info_list")!!.single()
        assertEquals("计算机网络", added.name.get())
        // [4] and [3] come from the 周四 and 3节 taps on the time page.
        assertEquals(listOf(4), added.weekDayList)
        assertEquals(listOf(3), added.classList)
        assertEquals(schedule.id, added.classScheduleId)
        assertTrue(added.isMainClass)
    }
}
