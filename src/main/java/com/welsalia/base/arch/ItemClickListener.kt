/*
 * Click handler that picks its action by kind.
 */
package com.welsalia.base.arch

import android.view.View
import com.welsalia.kcb.data.bean.SelectItem
import com.welsalia.kcb.databinding.DialogTodoAddBinding

/**
 * kind 2: 切换选项的选中状态; kind 3: 日历翻到上个月
 */
class ItemClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Any kind other than 2 takes the else branch, so target must then be a
            // DialogTodoAddBinding. A null selection counts as false and becomes true.
            2 -> (target as SelectItem).select.set(!(target.select.get() ?: false))
            else -> (target as DialogTodoAddBinding).calendarView.scrollToPre()
        }
    }
}
