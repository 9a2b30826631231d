/*
 * Click handler whose action depends on kind: kind 0 resets an observable tab index, any other
 * kind scrolls the dialog's calendar forward.
 */
package com.welsalia.kcb.module.main.home

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableInt
import com.welsalia.kcb.databinding.DialogTodoAddBinding

class TodoAddClickListener(
    private val target: BaseObservable,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The cast throws if target does not match kind.
                val tab = target as ObservableInt
                tab.set(0)
            }
            else -> {
                val binding = target as DialogTodoAddBinding
                binding.calendarView.scrollToNext()
            }
        }
    }
}
