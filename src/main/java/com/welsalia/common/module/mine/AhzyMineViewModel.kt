/*
 * View model that holds the stored user and an update flag, reading the user at construction and
 * filling the flag asynchronously from the common manager.
 */
package com.welsalia.common.module.mine

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.base.AhzyViewModel

import com.welsalia.common.UserStore

open class AhzyMineViewModel(app: Application) : AhzyViewModel(app) {
    val oUser = MutableLiveData<User?>(UserStore.getUser(app))

    /**
     * Stays false until the check succeeds, because a failed check never writes it.
     */
    val oIsNeedUpdate = MutableLiveData(false)

    init {
        // A null result is treated as false
        execute {
            AhzyCommonManager.isUpdateTipNeeded()
        }.setSuccessCallback {
            oIsNeedUpdate.value = it ?: false
        }
    }
}
