/*
 * Shows the cover choices as a two-column grid with no paging and no pull-to-refresh, and hands
 * the tapped cover back to the calling activity as its result. A tap on a vip cover by a user who
 * is not enabled, with no shield, first goes through login and then the VIP gate. Any other tap
 * returns the cover at once. The login and VIP observers are built lazily and are tied to the
 * fragment lifecycle in onActivityCreated.
 */
package com.welsalia.kcb.module.classschedule.add.baseinfo.cover.list

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.createPageAdapter
import com.welsalia.base.arch.list.loadmore.LoadMoreType
import com.welsalia.base.widget.GridSpacingItemDecoration
import com.welsalia.common.AhzyCommonManager
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.common.util.AuditChecker
import com.welsalia.kcb.BR
import com.welsalia.kcb.R
import com.welsalia.kcb.data.bean.ClassScheduleCover
import com.welsalia.kcb.databinding.FragmentClassScheduleCoverListBinding
import com.welsalia.kcb.module.base.MYBaseListFragment
import logging.AppLogger
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import util.DensityUtil

class ClassScheduleCoverListFragment :
    MYBaseListFragment<FragmentClassScheduleCoverListBinding, ClassScheduleCoverListViewModel, ClassScheduleCover>() {

    /**
     * The fragment arguments become the view model's Bundle, which is where the from_mine flag is
     * read.
     */
    override val viewModel by viewModel<ClassScheduleCoverListViewModel>(parameters = { parametersOf(arguments) })

    /**
     * Each ClassScheduleCover is bound to the item layout through the BR.cover variable.
     */
    private val adapter = createPageAdapter(R.layout.item_class_schedule_cover, 0, itemVariableId = BR.cover)
    /**
     * Lazy because requireActivity() throws before the fragment is attached, so the first .value
     * read must come after attachment.
     */
    private val loginObserver = lazy { AhzyLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry) }
    /**
     * Public so VipPurchaseAction can share this same observer.
     */
    val vipObserver = lazy { AhzyVipFragment.VipResultLauncherLifecycleObserver(requireActivity().activityResultRegistry) }

    companion object {
        @JvmStatic
        fun finishWithCover(fragment: ClassScheduleCoverListFragment, cover: ClassScheduleCover) {
            // When opened with from_mine set, picking a cover neither sets a result nor closes the
            // activity.
            if (fragment.viewModel.fromMine) {
                return
            }
            val bundle = Bundle()
            bundle.putParcelable("class_schedule_cover", cover)
            val activity = fragment.activity
            // The result is delivered only to a live activity. A null or finishing activity only
            // produces a log line.
            if (activity != null && !activity.isFinishing) {
                val intent = Intent()
                intent.putExtras(bundle)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            } else {
                AppLogger.log("IntentUtils activity is null or is finishing")
            }
        }
    }

    override fun onItemClick(view: View, binding: View, model: ClassScheduleCover) {
        // Example: vip=true, isUserEnabled=false and isShielded=false leads to login. If any one
        // of these differs, the cover is returned directly.
        if (model.vip && !AhzyCommonManager.isUserEnabled(requireContext()) && !AuditChecker.isShielded()) {
            AhzyLoginActivity.LoginDialogHelper.launchLogin(
                loginObserver.value,
                context = requireContext(),
                successCallback = {
                    val listViewModel = viewModel
                    listViewModel.userLiveData.value = AhzyCommonManager.getCurrentUser(listViewModel.app)
                    AhzyVipFragment.VipGate.requireVipThen(vipObserver.value, requireContext()) {
                        // Runs only after login succeeds, userLiveData is refreshed, and the VIP
                        // gate invokes its callback.
                        finishWithCover(this, model)
                    }
                }
            )
        } else {
            finishWithCover(this, model)
        }
    }

    override fun createAdapter(): CommonAdapter<ClassScheduleCover> {
        return adapter
    }

    /**
     * The list is fixed and comes from fetchData, so loading more is switched off, and so is
     * refresh (next override).
     */
    override fun getLoadMoreType(): LoadMoreType = LoadMoreType.NONE

    override fun isRefreshEnabled(): Boolean = false

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // The two spans must match the span count given to the item decoration below.
        return GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().window.statusBarColor = Color.WHITE
        // The page, view model and lifecycle owner are bound before the first fetch so the layout
        // can observe the loaded data.
        mViewBinding.setPage(this)
        mViewBinding.setViewModel(viewModel)
        mViewBinding.setLifecycleOwner(this)
        viewModel.initialFetch()
        // Reading .value here creates both lazy observers and attaches them before any click can
        // use them.
        lifecycle.addObserver(loginObserver.value)
        lifecycle.addObserver(vipObserver.value)
        // 16 dp is converted to pixels for this context's density.
        mRecyclerView.addItemDecoration(GridSpacingItemDecoration(2, DensityUtil.dpToPx(16, context), false))
    }
}
