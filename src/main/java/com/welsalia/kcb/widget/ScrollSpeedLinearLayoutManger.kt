/*
 * LinearLayoutManager that also holds a settable scrollSpeed, starting at 0.3.
 */
package com.welsalia.kcb.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 可调滚动速度的线性布局：scrollSpeed 为每像素的滚动耗时（毫秒）
 */
class ScrollSpeedLinearLayoutManger(context: Context) : LinearLayoutManager(context) {
    var scrollSpeed = 0.3f
}
