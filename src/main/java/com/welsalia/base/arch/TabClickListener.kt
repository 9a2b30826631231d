/*
 * Sets the shared ObservableInt to this tab's index, which notifies anything observing it.
 */
package com.welsalia.base.arch

import android.view.View
import androidx.databinding.ObservableInt

/**
 * 点击切换到第 index 个标签
 */
class TabClickListener(private val tab: ObservableInt, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        tab.set(index)
    }
}
