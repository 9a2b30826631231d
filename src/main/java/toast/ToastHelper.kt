/*
 * Shows msg as a short Toast through the context taken from target; another type, or a Fragment
 * not attached to a context, shows nothing.
 */
package toast

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * 弹出短提示; target 可以是 Context(Activity/Application)、Fragment(包括对话框 Fragment) 或 Dialog
 */
object ToastHelper {
    fun show(target: Any?, msg: String) {
        val context = when (target) {
            is Context -> target
            is Fragment -> target.context
            is android.app.Dialog -> target.context
            else -> null
        } ?: return
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
