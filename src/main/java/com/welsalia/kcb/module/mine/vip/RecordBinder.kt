/*
 * Shows any item's toString() text, casting the view to TextView.
 */
package com.welsalia.kcb.module.mine.vip

import android.view.View
import android.widget.TextView

object RecordBinder : (Any, View) -> Unit {
    override fun invoke(item: Any, view: View) {
        (view as TextView).text = item.toString()
    }
}
