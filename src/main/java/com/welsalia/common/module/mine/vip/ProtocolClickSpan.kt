/*
 * A clickable text span that opens the login screen with the fragment's login observer and a
 * VipRetryLambda, drawn in the fragment's primary colour without an underline.
 */
package com.welsalia.common.module.mine.vip

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.viewbinding.ViewBinding
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity

class ProtocolClickSpan(
    private val fragment: AhzyVipFragment<*, *>
) : ClickableSpan() {
    override fun onClick(widget: View) {
        AhzyLoginActivity.launchLogin(
            fragment.loginResultObserver.value,
            fragment.requireContext(),
            VipRetryLambda(fragment)
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = fragment.primaryColor
        ds.isUnderlineText = false
    }
}
