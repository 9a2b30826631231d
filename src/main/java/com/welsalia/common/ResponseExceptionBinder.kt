/*
 * Shows the message of the held response-exception event in the dialog's msg view; as a
 * two-argument function it can serve as a binding-plus-dialog callback.
 */
package com.welsalia.common

import android.app.Dialog
import com.welsalia.common.databinding.AhzyDialogResponseExceptionBinding
import event.ResponseExceptionEvent

class ResponseExceptionBinder(
    private val responseExceptionEvent: ResponseExceptionEvent,
) : Function2<AhzyDialogResponseExceptionBinding, Dialog, Unit> {
    override fun invoke(binding: AhzyDialogResponseExceptionBinding, dialog: Dialog) {
        binding.msg.text = responseExceptionEvent.message
    }
}
