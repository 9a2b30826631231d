/*
 * Click listener that dismisses an optional dialog, then runs an optional callback, skipping
 * whichever is null.
 */
package com.welsalia.common.module.wechatlogin

import android.app.Dialog
import android.view.View

class DialogDismissClickListener(
    private val dialog: Dialog?,
    private val callback: (() -> Unit)?
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog?.dismiss()
        callback?.invoke()
    }
}
