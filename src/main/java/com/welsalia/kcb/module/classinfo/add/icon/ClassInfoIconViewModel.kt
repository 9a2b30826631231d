/*
 * Builds four fixed icon categories in memory and serves that same list on every fetch. Each
 * category gets its own vip flag, computed once at construction. The flag is true only when the
 * user is not enabled and the app is online and unshielded.
 */
package com.welsalia.kcb.module.classinfo.add.icon

import android.app.Application
import androidx.databinding.ObservableBoolean
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.util.AuditChecker
import com.welsalia.kcb.data.bean.ClassInfoIcon
import com.welsalia.kcb.data.bean.ClassInfoIconCategory
import com.welsalia.kcb.module.base.MYBaseListViewModel

class ClassInfoIconViewModel(app: Application) : MYBaseListViewModel<ClassInfoIconCategory>(app) {

    /**
     * The range is inclusive, so each category holds 15 icons, for example food_1 through food_15.
     */
    val indexRange = 1..15

    val categories = listOf(
        ClassInfoIconCategory("食物", ObservableBoolean(!AhzyCommonManager.isUserEnabled(app) && AuditChecker.isAppOnlineUnshielded()), indexRange.map { ClassInfoIcon("food_$it") }),
        ClassInfoIconCategory("植物", ObservableBoolean(!AhzyCommonManager.isUserEnabled(app) && AuditChecker.isAppOnlineUnshielded()), indexRange.map { ClassInfoIcon("plant_$it") }),
        ClassInfoIconCategory("动物", ObservableBoolean(!AhzyCommonManager.isUserEnabled(app) && AuditChecker.isAppOnlineUnshielded()), indexRange.map { ClassInfoIcon("animal_$it") }),
        ClassInfoIconCategory("水果", ObservableBoolean(!AhzyCommonManager.isUserEnabled(app) && AuditChecker.isAppOnlineUnshielded()), indexRange.map { ClassInfoIcon("fruit_$it") })
    )

    /**
     * Returns the same instance each time, so select and vip flags set by the fragment survive a
     * refresh.
     */
    override suspend fun fetchData(): List<ClassInfoIconCategory> = categories
}
