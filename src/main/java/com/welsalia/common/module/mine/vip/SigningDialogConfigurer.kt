/*
 * Sets up a fixed-width signing dialog that cannot be cancelled, whose layout binds the app icon
 * and the fragment's shared statusText. It also starts a fragment-scoped job that rewrites that
 * text in an endless loop. Dismissing the dialog cancels that job, which is the only way the loop
 * stops.
 */
package com.welsalia.common.module.mine.vip

import androidx.viewbinding.ViewBinding
import util.DensityUtil
import com.welsalia.common.R
import com.welsalia.common.databinding.AhzyDialogAlipaySigningBinding
import com.rainy.dialog.CommonBindDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SigningDialogConfigurer(
    private val fragment: AhzyVipFragment<*, *>
) : (CommonBindDialog<AhzyDialogAlipaySigningBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<AhzyDialogAlipaySigningBinding>) {
        dialog.apply {
            width = DensityUtil.dpToPx(158, fragment.requireContext())
            windowFlags = 2
            cornerRadius = 12f
            dimAmount = 0.5f
            setLayoutRes(R.layout.ahzy_dialog_alipay_signing)
            // With both turned off, the user cannot close the dialog with the back key or a tap
            // outside it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            binder = { binding, _ ->
                binding.icon.setImageResource(
                    fragment.requireContext().applicationInfo.icon
                )
                binding.lifecycleOwner = dialog.viewLifecycleOwner
                binding.viewModel = fragment.statusText
                // Animates trailing dots while the signing result is queried
                fragment.job = fragment.launch {
                    delay(800)
                    var count = 0
                    while (true) {
                        // The modulo cycles the dots: counts 0 to 5 give from zero to five dots,
                        // and count 6 starts again with none.
                        fragment.statusText.value = "正在查询" + ".".repeat(count % 6)
                        count++
                        delay(800)
                    }
                }
            }
            // Cancelling here is required because the loop above never exits on its own.
            dismissAction = {
                fragment.job.cancel()
            }
        }
    }
}
