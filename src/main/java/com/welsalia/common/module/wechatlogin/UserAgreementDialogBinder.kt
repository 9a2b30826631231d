/*
 * Function object that fills the user agreement dialog's binding: it writes a prompt with two
 * agreement links and wires the cancel and agree views to click listeners that are given the
 * dialog.
 */
package com.welsalia.common.module.wechatlogin

import android.app.Dialog
import android.text.method.LinkMovementMethod
import androidx.fragment.app.FragmentActivity
import com.welsalia.common.databinding.DialogClockUserBinding
import config.ServerConfig
import dialog.AgreementDialog

class UserAgreementDialogBinder(
    private val activity: FragmentActivity,
    private val cancel: () -> Unit,
    private val agree: () -> Unit
) : (DialogClockUserBinding, Dialog) -> Unit {
    override fun invoke(binding: DialogClockUserBinding, dialog: Dialog) {
        // Set so that the link spans appended below respond to taps.
        binding.tvUser.movementMethod = LinkMovementMethod.getInstance()
        // Clearing first keeps repeated invocations from stacking duplicate text.
        binding.tvUser.text = ""
        binding.tvUser.append("请阅读并同意")

        binding.tvUser.append(
            AgreementDialog.buildAgreementLink(
                activity,
                null,
                "《用户协议》",
                ServerConfig.userAgreementUrl
            )
        )
        binding.tvUser.append("和")
        binding.tvUser.append(
            AgreementDialog.buildAgreementLink(
                activity,
                null,
                "《隐私政策》",
                ServerConfig.privacyPolicyUrl
            )
        )
        // The refresh view acts as the cancel button: it dismisses the dialog, then calls cancel.
        binding.tvRefresh.setOnClickListener(DialogDismissClickListener(dialog, cancel))
        binding.tvAgree.setOnClickListener(
            DialogAgreeClickListener(dialog, agree)
        )
    }
}
