/*
 * Builds a bottom tab bar on a StableFragmentTabHost from index-aligned arrays that a subclass
 * supplies, so tab i shows fragment tabFragments[i] with string tabTitles[i] under an icon. init()
 * connects the host to contentViewId, creates one ImageView per tab and remembers them in tab
 * order. On every tab change, and once after initialTab is selected, refreshIcons() gives the view
 * whose index equals currentTab its tabSelectedIcons entry and every other view its tabIcons
 * entry.
 */
package tab

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.welsalia.base.widget.tab.StableFragmentTabHost
import util.DensityUtil

/**
 * 底部标签：每个标签一个图标加标题，内容为 Fragment；选中的标签换用选中图标
 */
abstract class BaseTabSetup(
    val mTabHost: StableFragmentTabHost,
    private val fragmentManager: FragmentManager,
    private val context: Context,
    private val initialTab: Int
) {
    abstract val contentViewId: Int
    abstract val tabTextColor: Int
    abstract val tabFragments: Array<Class<*>>
    abstract val tabIcons: Array<Int>
    abstract val tabSelectedIcons: Array<Int>
    abstract val tabTitles: Array<Int>

    /**
     * Position i holds the icon of tab i, which refreshIcons() relies on when it compares indexes
     * with currentTab.
     */
    private val iconViews = ArrayList<ImageView>()

    fun init() {
        mTabHost.setup(context, fragmentManager, contentViewId)
        mTabHost.setOnTabChangedListener { refreshIcons() }
        tabFragments.forEachIndexed { index, fragmentClass ->
            val icon = ImageView(context).also { iconViews.add(it) }
            val indicator = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                // The icon is a 24 dp square; at density 2.0 that is 48 by 48 px.
                val size = DensityUtil.dpToPx(24, context)
                addView(icon, LinearLayout.LayoutParams(size, size))
                addView(TextView(context).apply {
                    setText(tabTitles[index])
                    setTextColor(tabTextColor)
                    gravity = Gravity.CENTER
                    textSize = 11f
                })
            }
            mTabHost.addTab(mTabHost.newTabSpec(fragmentClass.name).setIndicator(indicator), fragmentClass, null)
        }
        mTabHost.currentTab = initialTab
        refreshIcons()
    }

    private fun refreshIcons() {
        iconViews.forEachIndexed { index, icon ->
            icon.setImageResource(if (index == mTabHost.currentTab) tabSelectedIcons[index] else tabIcons[index])
        }
    }
}
