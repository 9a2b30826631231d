package com.welsalia.common

import com.rainy.dialog.CommonBindDialog
import event.ResponseExceptionEvent

class BindResponseExceptionDialog(
    private val responseExceptionEvent: ResponseExceptionEvent
) : (CommonBindDialog) -> Unit {

    override fun invoke(dialog: CommonBindDialog) {
        dialog.p(R.layout.ahzy_dialog_response_exception)
        dialog.C = ResponseExceptionBinder(responseExceptionEvent)
    }
}
