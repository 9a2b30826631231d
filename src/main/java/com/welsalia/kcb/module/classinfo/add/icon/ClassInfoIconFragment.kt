/*
 * Shows a fixed list of icon categories and lets the user pick one icon from them. The view model
 * supplies the categories, and the adapter binds each row with an IconClickHandler. That handler
 * sends a tapped icon either straight to selectIcon, or first through login and a VIP check. An
 * icon named in the "class_icon" argument is preselected when the activity is created.
 */
package com.welsalia.kcb.module.classinfo.add.icon

import android.os.Bundle
import android.view.View
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.createPageAdapter
import com.welsalia.base.arch.list.loadmore.LoadMoreType
import com.welsalia.base.databinding.BaseFragmentListBinding
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.common.util.AuditChecker
import com.welsalia.kcb.R
import com.welsalia.kcb.data.bean.ClassInfoIcon
import com.welsalia.kcb.data.bean.ClassInfoIconCategory
import com.welsalia.kcb.module.base.MYBaseListFragment
import org.koin.android.viewmodel.ext.android.viewModel

class ClassInfoIconFragment :
    MYBaseListFragment<BaseFragmentListBinding, ClassInfoIconViewModel, ClassInfoIconCategory>() {

    // Clicks on a category item do nothing; icons handle their own clicks
    override fun onItemClick(
        itemView: View,
        view: View,
        item: ClassInfoIconCategory
    ) {
    }

    override val viewModel by viewModel<ClassInfoIconViewModel>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // refresh() ends in fetchData, which returns the same categories list that is scanned
        // below, so flags set here land on the objects the rows bind to.
        viewModel.refresh()
        // Reading .value creates each observer, which calls requireActivity(). The lazy keeps that
        // call out of construction, when the fragment is not yet attached and the call would
        // throw.
        lifecycle.addObserver(loginObserverLazy.value)
        lifecycle.addObserver(vipObserverLazy.value)

        // Selects the first icon whose drawableName matches, scanning categories in order; for
        // example "plant_3" selects the third plant icon. A missing argument or no match selects
        // nothing here.
        val currentIcon = arguments?.getString("class_icon")
        if (currentIcon != null) {
            for (category in viewModel.categories) {
                val icon = category.iconList.find { it.drawableName == currentIcon }
                if (icon != null) {
                    icon.select.set(true)
                    break
                }
            }
        }
    }

    companion object {
        /**
         * Clears select on every icon in every category before setting the chosen one, so choosing
         * in one category undoes a choice made in another.
         */
        fun selectIcon(fragment: ClassInfoIconFragment, icon: ClassInfoIcon) {
            for (category in fragment.viewModel.categories) {
                for (item in category.iconList) {
                    item.select.set(false)
                }
            }
            icon.select.set(true)
        }
    }

    interface IconSelectListener {
        fun onIconSelected(icon: ClassInfoIcon)
    }

    /**
     * Tapped icons reach this handler through the adapter's extra variables. If the user is not
     * enabled and the audit check is not shielded, the user must log in and then pass the VIP gate
     * before the icon is selected. Otherwise the icon is selected at once.
     */
    private class IconClickHandler(private val fragment: ClassInfoIconFragment) : IconSelectListener {
        override fun onIconSelected(icon: ClassInfoIcon) {
            if (!AhzyCommonManager.isUserEnabled(fragment.requireContext())
                && !AuditChecker.isShielded()
            ) {
                // Log in first, then refresh the VIP flags and require VIP before selecting
                AhzyLoginActivity.LoginDialogHelper.launchLogin(
                    fragment.loginObserverLazy.value,
                    fragment.requireContext(),
                    successCallback = {
                    fragment.viewModel.categories.forEach { category ->
                        category.vip.set(!AhzyCommonManager.isUserEnabled(fragment.viewModel.application) && AuditChecker.isAppOnlineUnshielded())
                    }
                    AhzyVipFragment.VipGate.requireVipThen(
                        fragment.vipObserverLazy.value,
                        fragment.requireContext()
                    ) {
                        selectIcon(fragment, icon)
                    }
                })
            } else {
                selectIcon(fragment, icon)
            }
        }
    }

    /**
     * Built during construction, so the adapter keeps this fragment's single IconClickHandler for
     * its whole life.
     */
    private val adapter = createPageAdapter(
        R.layout.item_class_info_icon_category,
        0,
        extraVariables = mapOf(26 to IconClickHandler(this))
    )

    override fun createAdapter(): CommonAdapter<ClassInfoIconCategory> = adapter

    /**
     * The list is fixed in memory, so pull-to-refresh and load-more are both turned off.
     */
    override fun isRefreshEnabled() = false

    override fun getLoadMoreType() = LoadMoreType.NONE

    private val loginObserverLazy = lazy { AhzyLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry) }
    private val vipObserverLazy = lazy { AhzyVipFragment.VipResultLauncherLifecycleObserver(requireActivity().activityResultRegistry) }
}
