/*
 * Shows a dialog for agreeing to the user agreement and privacy policy, and builds clickable
 * agreement titles for its text. The dialog ignores back presses and outside touches, so it ends
 * only through the binder's actions; the first of these reports false, and the second saves the
 * agreement and reports true.
 */
package dialog

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity
import com.rainy.dialog.CommonBindDialog
import com.welsalia.common.R
import com.welsalia.common.databinding.DialogClockUserBinding
import com.welsalia.common.module.wechatlogin.UserAgreementDialogBinder
import com.welsalia.common.module.web.WebPageFragment
import util.PrefsHelper

/**
 * 首次启动的《用户协议》《隐私政策》同意框：同意时记下 sp_is_agreement，结果（是否同意）交给 [callback]
 */
class AgreementDialog(private val activity: FragmentActivity, private val callback: Consumer<Boolean>) {

    fun show() {
        val activity = activity
        CommonBindDialog<DialogClockUserBinding>().apply {
            layoutRes = R.layout.dialog_clock_user
            binder = UserAgreementDialogBinder(activity, { callback.accept(false) }, {
                // The flag is written before the callback so code run from the callback already
                // sees it.
                PrefsHelper.putValue(activity, "sp_is_agreement", true)
                callback.accept(true)
            })
            isCancelable = false
            setCanceledOnTouchOutside(false)
            show(activity)
        }
    }

    companion object {
        /** 可点击的协议标题，点开后在应用内显示 [content] */
        @JvmStatic
        fun buildText(context: Context, color: Int, title: String, content: String): CharSequence =
            clickableTitle(context, color, title, null, content)

        /** 可点击的协议标题，点开 [url] 的页面 */
        @JvmStatic
        fun buildAgreementLink(activity: Activity, color: Int?, title: String, url: String?): CharSequence =
            clickableTitle(activity, color, title, url, null)

        /**
         * The span covers the whole title, and a null color keeps the default link color from the
         * parent style.
         */
        private fun clickableTitle(context: Context, color: Int?, title: String, url: String?, content: String?): CharSequence =
            SpannableString(title).apply {
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Only leading and trailing brackets are trimmed, so 《隐私政策》 opens with the
                        // title 隐私政策; buildText passes content and no url, and buildAgreementLink
                        // does the reverse.
                        WebPageFragment.launch(context, title.trim('《', '》'), url, content)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        color?.let { ds.color = it }
                    }
                }, 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
    }
}
