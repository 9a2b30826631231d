package com.welsalia.kcb.module.main

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.welsalia.base.widget.tab.StableFragmentTabHost
import com.welsalia.kcb.R
import com.welsalia.kcb.module.main.home.HomeFragment
import com.welsalia.kcb.module.main.todo.TodoFragment
import com.welsalia.kcb.module.mine.MineFragment
import tab.BaseTabSetup

internal class MainTabSetup(
    tabHost: StableFragmentTabHost,
    fragmentManager: FragmentManager,
    context: Context,
) : BaseTabSetup(tabHost, fragmentManager, context, 0) {

    override val contentViewId = R.id.content_view

    /**
     * This reads the context constructor parameter once, when the object is constructed.
     */
    override val tabTextColor = context.getColor(R.color.color_333)

    /**
     * All four arrays must keep the same length and order, or tabs will get another tab's icon or
     * title.
     */
    override val tabFragments: Array<Class<*>> = mutableListOf<Class<*>>(
        TodoFragment::class.java,
        HomeFragment::class.java,
        MineFragment::class.java
    ).toTypedArray()

    override val tabIcons: Array<Int> = arrayOf(
        R.drawable.ic_home_normal,
        R.drawable.ic_study_normal,
        R.drawable.ic_mine_normal
    )

    override val tabSelectedIcons: Array<Int> = arrayOf(
        R.drawable.ic_home_pressed,
        R.drawable.ic_study_pressed,
        R.drawable.ic_mine_pressed
    )

    override val tabTitles: Array<Int> = arrayOf(
        R.string.main_tab_todo,
        R.string.main_tab_home,
        R.string.main_tab_mine
    )
}
