/*
 * Builds the default title bar and a vertical layout that stacks it above page content.
 */
package com.welsalia.base.arch

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 默认顶部标题栏：居中显示标题
 */
fun defaultTopBar(context: Context, title: CharSequence?) = TextView(context).apply {
    text = title
    gravity = Gravity.CENTER
    // 48dp converted to pixels and truncated, for example 144 at density 3.
    minHeight = (48 * resources.displayMetrics.density).toInt()
}

/**
 * 顶部标题栏在上、内容占满余下高度的竖直布局
 */
fun wrapWithTopBar(topBar: View, content: View) = LinearLayout(topBar.context).apply {
    orientation = LinearLayout.VERTICAL
    addView(topBar)
    // Height 0 with weight 1 gives the content all remaining height. The bar, added with default
    // params, takes the full width and wraps its height.
    addView(content, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
}
