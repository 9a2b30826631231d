/*
 * Suspend function object that shows the update dialog, with the flag set to true, over the given
 * fragment's activity.
 */
package com.welsalia.common.module.mine

import androidx.viewbinding.ViewBinding

import com.welsalia.common.AhzyCommonManager

import kotlinx.coroutines.CoroutineScope

class ShowUpdateDialogLambda(private val fragment: AhzyMineFragment<*, *>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // requireActivity throws when the fragment is not attached to an activity.
        val activity = fragment.requireActivity()
        AhzyCommonManager.showUpdateDialog(activity, true)
    }
}
