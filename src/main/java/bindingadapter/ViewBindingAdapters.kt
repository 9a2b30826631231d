/*
 * Data binding adapters that turn layout attributes into view calls. The two colour adapters share
 * roundBackground, which reuses the view's rounded drawable or installs a new one, so fill and
 * stroke land on the same drawable whichever runs first. loadImage records the latest URL for each
 * ImageView in imageUrls. A finished download is shown only if its URL is still the latest one
 * when it reaches the main thread.
 */
package bindingadapter

import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import java.net.URL
import java.util.WeakHashMap
import kotlin.concurrent.thread
import util.DensityUtil

object ViewBindingAdapters {
    /** 每个 ImageView 最近一次要显示的网络图片 */
    private val imageUrls = WeakHashMap<ImageView, String?>()

    @JvmStatic
    @BindingAdapter("onClick")
    fun setOnClick(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener(listener)
    }

    @JvmStatic
    @BindingAdapter("visible")
    fun setVisible(view: View, visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** 圆角背景的填充色, 如 "#FFFF9771"; 为空时保持原样 */
    @JvmStatic
    @BindingAdapter("bgColor")
    fun setBgColor(view: View, color: String?) {
        color ?: return
        roundBackground(view).setBgData(ColorStateList.valueOf(Color.parseColor(color)))
    }

    /** 圆角背景的描边色 */
    @JvmStatic
    @BindingAdapter("strokeColor")
    fun setStrokeColorString(view: View, color: String?) {
        color ?: return
        // The stroke is 1dp, converted to pixels for the view's density.
        roundBackground(view).setStroke(DensityUtil.dpToPx(1, view.context), Color.parseColor(color))
    }

    /** 按名称(如 food_1)显示 drawable 资源 */
    @JvmStatic
    @BindingAdapter("drawableName")
    fun setImageDrawableName(view: ImageView, name: String?) {
        name ?: return
        val context = view.context
        view.setImageResource(context.resources.getIdentifier(name, "drawable", context.packageName))
    }

    /** 先显示占位图, 再在后台下载网络图片; 只显示最近一次绑定的图片 */
    @JvmStatic
    @BindingAdapter(value = ["imageUrl", "placeholder"], requireAll = false)
    fun loadImage(view: ImageView, url: String?, placeholder: Drawable?) {
        view.setImageDrawable(placeholder)
        imageUrls[view] = url
        // The placeholder and the URL are recorded before this return, so binding a null URL also
        // stops any download still running from being shown.
        if (url.isNullOrEmpty()) return
        thread {
            // Any network or decode failure becomes null and is dropped; decodeStream also returns
            // null for data it cannot decode.
            val bitmap = runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
            // post moves back to the UI thread. The comparison drops a bitmap whose URL a later
            // bind has replaced, as happens when a list row is reused.
            if (bitmap != null) view.post { if (imageUrls[view] == url) view.setImageBitmap(bitmap) }
        }
    }

    /** 已完成的事项加删除线 */
    @JvmStatic
    @BindingAdapter("finished")
    fun bindFinished(view: TextView, finished: Boolean) {
        view.paintFlags = if (finished) {
            view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            view.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    private fun roundBackground(view: View): QMUIRoundButtonDrawable =
        view.background as? QMUIRoundButtonDrawable ?: QMUIRoundButtonDrawable().also { view.background = it }
}
