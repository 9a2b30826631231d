package com.welsalia.common

import com.rainy.dialog.CommonBindDialog
import event.ResponseExceptionEvent

class BindResponseExceptionDialog(
    private val responseExceptionEvent: ResponseExceptionEvent
) : (CommonBindDialog) -> Unit {

    override fun invoke(dialog: CommonBindDialog) {
        dialog.setLayoutRes(R.layout.ahzy_dialog_response_exception)
        dialog.binder = ResponseExceptionBinder(responseExceptionEvent)
    }
}
