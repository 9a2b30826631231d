/*
 * Forwards a click to the tabClick function with the tab index and setup given at construction.
 */
package tab

import android.view.View

/**
 * 底部标签的点击：交给页面的标签点击处理
 */
class TabClickListener(
    private val tabClick: (Int, BaseTabSetup) -> Unit,
    private val index: Int,
    private val setup: BaseTabSetup
) : View.OnClickListener {
    override fun onClick(v: View) {
        tabClick(index, setup)
    }
}
