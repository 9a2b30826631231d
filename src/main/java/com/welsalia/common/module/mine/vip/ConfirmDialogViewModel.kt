/*
 * Backs the confirm dialog shown when the Alipay sign result query fails.
 */
package com.welsalia.common.module.mine.vip

import android.app.Dialog
import dialog.CommonConfirmViewModel

/**
 * 查询支付宝签约结果失败：取消关闭弹窗，重新查询再查一次
 */
class ConfirmDialogViewModel(
    private val dialog: Dialog,
    private val fragment: AhzyVipFragment<*, *>
) : CommonConfirmViewModel("温馨提示", "查询签约结果失败，请重新查询", "取消", "重新查询") {

    override fun cancelAction() {
        dialog.dismiss()
    }

    override fun confirmAction() {
        // Both buttons dismiss the dialog; confirm also clears the fragment's querying flag before
        // calling checkAlipaySign again.
        dialog.dismiss()
        fragment.querying = false
        fragment.checkAlipaySign()
    }
}
