/*
 * Holds one app-wide LiveData of the current User, filled from storage on first use and updated
 * through setUserInfo.
 */
package com.welsalia.common.data.bean

import android.content.Context
import androidx.lifecycle.LiveData
import com.welsalia.common.AhzyCommonManager
import org.koin.core.context.GlobalContext

object AhzyGlobalLiveData {

    /**
     * Touching AhzyGlobalLiveData initializes the user LiveData, so Koin must already be started.
     */
    val oAhzyUserLiveData = AhzyUserLiveData

    object AhzyUserLiveData : LiveData<User>() {

        init {
            // Seed with the stored user, using the Context registered in Koin
            val context: Context = GlobalContext.get().get<Context>()
            postValue(AhzyCommonManager.getCurrentUser(context))
        }

        internal fun setUserInfo(user: User?) {
            postValue(user)
        }
    }
}
