/*
 * Activity result callback that removes its temporary fragment, then routes the outcome: RESULT_OK
 * calls the success callback, and any other code calls the optional failure callback.
 */
package com.welsalia.common.module.wechatlogin

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class LoginResultCallback(
    private val fragment: Fragment,
    private val fragmentManager: FragmentManager,
    private val successCallback: () -> Unit,
    private val failureCallback: (() -> Unit)?
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // 移除临时 fragment
        if (fragment.isAdded) {
            fragmentManager.beginTransaction()
                .remove(fragment)
                .commit()
        }

        // Cancellations and custom result codes both count as failure, and with a null failure
        // callback they are silently ignored.
        if (result.resultCode == Activity.RESULT_OK) {
            successCallback()
        } else {
            failureCallback?.invoke()
        }
    }
}
