/*
 * Wraps a content view in a frame and overlays a loading, empty or error view on it as page states
 * change, with at most one state view attached at a time.
 */
package stateview

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType

/**
 * 页面状态视图：包住内容，按[PageState]在其上显示加载中、无数据或出错的视图
 */
class PageStateView(context: Context, private val content: View, private val config: Config = Config()) : FrameLayout(context) {

    class Config {
        var onEmpty: Int = 0 // 无数据时显示的布局，0 为默认文字
    }

    private var stateView: View? = null

    init {
        // 内容已在布局中时，就地替换为状态视图
        (content.parent as? ViewGroup)?.let { parent ->
            val index = parent.indexOfChild(content)
            val params = content.layoutParams
            parent.removeView(content)
            // Inserting at the content's old index with its old layout params keeps the frame in
            // the content's place.
            parent.addView(this, index, params)
        }
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun showPageState(pageState: PageState) {
        stateView?.let { removeView(it) }
        stateView = when (pageState.pageStateType) {
            PageStateType.LOADING -> ProgressBar(context)
            PageStateType.EMPTY -> if (config.onEmpty != 0) LayoutInflater.from(context).inflate(config.onEmpty, this, false) else text("暂无数据")
            // The message falls back to the throwable's message, then to a fixed text.
            PageStateType.ERROR -> text(pageState.msg ?: pageState.throwable?.message ?: "加载失败")
            PageStateType.NORMAL -> null
        }
        // A loading spinner is centered at its natural size over visible content; empty and error
        // views fill the frame, and the content turns INVISIBLE so its layout space is kept.
        val size = if (pageState.pageStateType == PageStateType.LOADING) LayoutParams.WRAP_CONTENT else LayoutParams.MATCH_PARENT
        stateView?.let { addView(it, LayoutParams(size, size, Gravity.CENTER)) }
        // 无数据与出错时隐藏内容
        content.visibility = if (size == LayoutParams.MATCH_PARENT && stateView != null) View.INVISIBLE else View.VISIBLE
    }

    private fun text(msg: String) = TextView(context).apply { text = msg; gravity = Gravity.CENTER }
}
