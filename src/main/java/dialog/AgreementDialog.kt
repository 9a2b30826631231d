package dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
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

/**
 * 首次启动的《用户协议》《隐私政策》同意框：同意时记下 sp_is_agreement，结果（是否同意）交给 [callback]
 */
class AgreementDialog(private val activity: FragmentActivity, private val callback: Consumer<Boolean>) {

    fun show() {
        val activity = activity
        CommonBindDialog<DialogClockUserBinding>().apply {
            layoutRes = R.layout.dialog_clock_user
            binder = UserAgreementDialogBinder(activity, { callback.accept(false) }, {
                activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE).edit()
                    .putBoolean("sp_is_agreement", true).apply()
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
            SpannableString(title).apply {
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        WebPageFragment.launch(context, title.trim('《', '》'), null, content)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = color
                    }
                }, 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

        /** 可点击的协议标题，点开 [url] 的页面 */
        @JvmStatic
        fun buildAgreementLink(activity: Activity, color: Int?, title: String, url: String?): CharSequence =
            SpannableString(title).apply {
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        WebPageFragment.launch(activity, title.trim('《', '》'), url)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        color?.let { ds.color = it }
                    }
                }, 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
    }
}
