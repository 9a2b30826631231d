/*
 * A no-argument callback that, when invoked, hands its stored fragment and color to
 * ClassInfoColorFragment.selectColor.
 */
package com.welsalia.kcb.module.classinfo.add.color

import com.welsalia.kcb.data.bean.ClassInfoColor

class ClassInfoColorSelectAction(
    private val fragment: ClassInfoColorFragment,
    private val color: ClassInfoColor
) : () -> Unit {
    override fun invoke() {
        ClassInfoColorFragment.selectColor(fragment, color)
    }
}
