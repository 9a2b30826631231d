/*
 * Lets the user pick a class colour and icon on two tabbed pages, then hands both choices back to
 * the hosting activity. The view model is built from this fragment's arguments. Each child page is
 * created lazily and seeded with the current colour or icon from the view model's classInfo. A
 * back press reads the selections from the child view models, puts them in a result intent and
 * finishes the activity.
 */
package com.welsalia.kcb.module.classinfo.add.colorandicon

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.widget.itab.IQMUITabSegment
import com.welsalia.kcb.databinding.FragmentClassInfoColorAndIconBinding
import com.welsalia.kcb.module.base.MYBaseFragment
import com.welsalia.kcb.module.classinfo.add.color.ClassInfoColorFragment
import com.welsalia.kcb.module.classinfo.add.icon.ClassInfoIconFragment
import logging.AppLogger
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ClassInfoColorAndIconFragment : MYBaseFragment<FragmentClassInfoColorAndIconBinding, ClassInfoColorAndIconViewModel>() {
    companion object {
        /**
         * Pager position that shows the colour page; any other position shows the icon page.
         */
        const val INDEX_OFFSET = 0
    }

    override val viewModel: ClassInfoColorAndIconViewModel by viewModel { parametersOf(arguments) }
    /**
     * Tab labels in page order; their count sets both the page count and the offscreen page limit.
     */
    private val tabTitles = listOf("颜色","图标")


    /**
     * Consumes the back press, returning true whether or not a result could be set. Either extra
     * is null when nothing is selected on that page.
     */
    override fun onBackPressed(): Boolean {
        val bundle = Bundle().apply {
            putString("class_color",colorFragment.viewModel.colors.find { i -> i.select.get() }?.color)

            // the first selected icon across all categories
            val iconName = iconFragment.viewModel.categories.let {
                var selectedIconName : String? = null
                // Categories are scanned in list order and the loop stops at the first selected
                // icon. For example, if the second and third categories both hold a selection,
                // only the second one's drawable name is returned.
                for (item in it){
                    val select = item.iconList.find { i ->  i.select.get() }
                    if(select != null){
                        selectedIconName =select.drawableName
                        break
                    }
                }
                selectedIconName
            }
            putString("class_icon",iconName)
        }

        val act = activity
        // Without a live activity no result is set and the event is only logged.
        if (act != null && !act.isFinishing) {
            val intent = Intent()
            intent.putExtras(bundle)
            act.setResult(Activity.RESULT_OK, intent)
            act.finish()
        } else {
            AppLogger.getLogger().log("IntentUtils activity is null or is finishing")
        }
        return true
    }
    /**
     * Built on first access and then reused, so the pager and the back handler work with the same
     * instance. classInfo.bgColor must be non-null at that moment.
     */
    private val colorFragment by lazy {
        childFragmentManager.fragmentFactory.instantiate(
            requireContext().classLoader, ClassInfoColorFragment::class.java.name
        ).apply {
            arguments = Bundle().apply {
                val color =  viewModel.classInfo.bgColor.get()!!
                putString("class_color",color)
            }
        } as ClassInfoColorFragment
    }
    private val iconFragment by lazy {
        childFragmentManager.fragmentFactory.instantiate(
            requireContext().classLoader, ClassInfoIconFragment::class.java.name
        ).apply {
            arguments = Bundle().apply {
                val color =  viewModel.classInfo.icon.get()!!
                putString("class_icon",color)
            }
        } as ClassInfoIconFragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.apply {

            page = this@ClassInfoColorAndIconFragment
            viewModel = this@ClassInfoColorAndIconFragment.viewModel
            lifecycleOwner = this@ClassInfoColorAndIconFragment

            // With two pages, a limit of two keeps both pages attached while the user switches
            // tabs.
            viewPager.offscreenPageLimit = tabTitles.size
            viewPager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount(): Int {
                    return tabTitles.size
                }

                override fun getItem(position: Int): Fragment {
                    return if (position == INDEX_OFFSET) colorFragment else iconFragment
                }

                override fun getPageTitle(position: Int): CharSequence {
                    return tabTitles[position]
                }

                override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
                    val fragment = item as Fragment
                    super.setPrimaryItem(container, position, item)
                }

            }

            tabLayout.setIndicatorDrawable(ClassInfoColorAndIconIndicator(this@ClassInfoColorAndIconFragment,requireContext()))
            tabLayout.setScrollMode(IQMUITabSegment.ScrollMode.Scroll)
            // Runs after the adapter is set, so the tabs take their titles from getPageTitle.
            tabLayout.setupWithViewPager(viewPager)
        }
    }

}
