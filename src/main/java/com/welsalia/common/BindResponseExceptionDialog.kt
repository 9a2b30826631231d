/*
 * Configures a response-exception dialog by setting its layout and attaching a binder built from
 * the given event, so the dialog's content comes from that event.
 */
package com.welsalia.common

import com.rainy.dialog.CommonBindDialog
import com.welsalia.common.databinding.AhzyDialogResponseExceptionBinding
import event.ResponseExceptionEvent

class BindResponseExceptionDialog(
    private val responseExceptionEvent: ResponseExceptionEvent
) : (CommonBindDialog<AhzyDialogResponseExceptionBinding>) -> Unit {

    override fun invoke(dialog: CommonBindDialog<AhzyDialogResponseExceptionBinding>) {
        dialog.setLayoutRes(R.layout.ahzy_dialog_response_exception)
        dialog.binder = ResponseExceptionBinder(responseExceptionEvent)
    }
}
