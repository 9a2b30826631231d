/*
 * Dialog setup function that puts the response-exception layout on a bound dialog and writes the
 * ad type and the error's full info into its message view. A null error shows as "null".
 */
package com.welsalia.common

import com.anythink.core.api.AdError
import com.rainy.dialog.CommonBindDialog
import com.welsalia.common.databinding.AhzyDialogResponseExceptionBinding
import com.welsalia.topon.TopOnGlobalCallBack

/**
 * 测试渠道下展示广告加载错误
 */
class AdLoadErrorDialogBuilder(
    private val type: TopOnGlobalCallBack.AdType,
    private val e: AdError?
) : (CommonBindDialog<AhzyDialogResponseExceptionBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<AhzyDialogResponseExceptionBinding>) {
        dialog.setLayoutRes(R.layout.ahzy_dialog_response_exception)
        dialog.binder = { binding, _ -> binding.msg.text = "$type: ${e?.fullErrorInfo}" }
    }
}
