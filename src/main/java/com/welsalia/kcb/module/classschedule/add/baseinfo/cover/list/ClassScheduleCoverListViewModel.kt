/*
 * Supplies the fixed six-cover list for the cover screen, and holds the entry flag and the user
 * state the fragment reads. Cover 1 is never vip. Covers 2 to 6 are vip only while isUserEnabled
 * is false and isAppOnlineUnshielded is true. Both checks are read again on every fetchData call,
 * so a later fetch can clear the flags.
 */
package com.welsalia.kcb.module.classschedule.add.baseinfo.cover.list

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.User
import com.welsalia.common.util.AuditChecker
import com.welsalia.kcb.data.bean.ClassScheduleCover
import com.welsalia.kcb.module.base.MYBaseListViewModel
import com.welsalia.common.UserStore

class ClassScheduleCoverListViewModel(app: Application, bundle: Bundle) : MYBaseListViewModel<ClassScheduleCover>(app) {
    /**
     * A missing from_mine key reads as false, so by default picking a cover returns it as the
     * result.
     */
    val fromMine = bundle.getBoolean("from_mine")
    val userLiveData = MutableLiveData<User>(UserStore.getUser(app))

    override suspend fun fetchData(): List<ClassScheduleCover> {
        // Example: an enabled user gets vip=false on all six covers, so no tap leads to login.
        return listOf(
            ClassScheduleCover("#FFFFC17F", "class_schedule_cover_1", false),
            ClassScheduleCover("#FFFBA179", "class_schedule_cover_2", !AhzyCommonManager.isUserEnabled(app) && AuditChecker.isAppOnlineUnshielded()),
            ClassScheduleCover("#FFA2D3DA", "class_schedule_cover_3", !AhzyCommonManager.isUserEnabled(app) && AuditChecker.isAppOnlineUnshielded()),
            ClassScheduleCover("#FFACDD93", "class_schedule_cover_4", !AhzyCommonManager.isUserEnabled(app) && AuditChecker.isAppOnlineUnshielded()),
            ClassScheduleCover("#FFFBEF85", "class_schedule_cover_5", !AhzyCommonManager.isUserEnabled(app) && AuditChecker.isAppOnlineUnshielded()),
            ClassScheduleCover("#FFB7D4D8", "class_schedule_cover_6", !AhzyCommonManager.isUserEnabled(app) && AuditChecker.isAppOnlineUnshielded()),
        )
    }
}
