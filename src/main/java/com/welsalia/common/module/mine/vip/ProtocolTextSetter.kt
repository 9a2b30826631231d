/*
 * Fills the protocol TextView with a fixed prefix followed by a clickable agreement title.
 * AgreementDialog.buildText builds that title from the given protocol text after the app-name
 * placeholder is replaced.
 */
package com.welsalia.common.module.mine.vip

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import dialog.AgreementDialog

class ProtocolTextSetter(
    private val vipProtocol: TextView,
    private val fragment: AhzyVipFragment<*, *>
) : (String) -> Unit {
    override fun invoke(protocolText: String) {
        // Without LinkMovementMethod the clickable span in the appended text would not react to
        // taps.
        vipProtocol.movementMethod = LinkMovementMethod.getInstance()
        // Clearing first keeps repeated calls from appending the text a second time.
        vipProtocol.text = ""
        vipProtocol.append("支付即同意")
        vipProtocol.append(
            AgreementDialog.buildText(
                fragment.requireContext(),
                fragment.primaryColor,
                "《会员服务协议》",
                // "{$}" in the protocol text stands for the app name
                protocolText.replace(
                    "{$}",
                    fragment.getString(
                        fragment.requireContext().applicationInfo.labelRes
                    )
                )
            )
        )
    }
}
