/*
 * Builds a VIP screen on a shared VIP fragment base, supplying its views, layout resources and
 * view model through overrides. In onActivityCreated it styles the status bar, binds the fragment
 * and view model into the data-binding layout, fills a lane view with fixed text bubbles and
 * builds a list of 23 avatar and name records. That list sits behind an adapter that reports
 * Int.MAX_VALUE items and folds each position back into the list. A coroutine then scrolls forward
 * one item every three seconds, with PagerSnapHelper settling each step on a single record.
 */
package com.welsalia.kcb.module.mine.vip

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import startup.StatusBarUtil
import util.DensityUtil
import com.welsalia.base.arch.list.ListHelperGetSimpleItemCallbackClosure
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.widget.GridSpacingItemDecoration
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.kcb.data.bean.VipRecord
import com.welsalia.kcb.databinding.FragmentVipBinding
import com.welsalia.kcb.widget.LaneView
import com.welsalia.kcb.widget.ScrollSpeedLinearLayoutManger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel

class VipFragment : AhzyVipFragment<FragmentVipBinding, VipViewModel>() {

    /**
     * The 6 dp gap is converted to pixels with the current context, so the spacing between the
     * three columns scales with screen density.
     */
    override fun addGridDecoration(vipGoodRecyclerView: RecyclerView) {
        // 创建配置后的 ItemDecoration
        val decoration = GridSpacingItemDecoration(
            spanCount = 3,
            spacing = DensityUtil.dpToPx(6, requireContext()) ,
            includeEdge = false
        )
        vipGoodRecyclerView.addItemDecoration(decoration)
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The status bar is initialised and switched to light mode before super.onActivityCreated
        // runs.
        StatusBarUtil.initStatusBar(requireActivity())
        StatusBarUtil.setLightStatusBar(requireActivity())

        super.onActivityCreated(savedInstanceState)

        // Setting page and viewModel lets layout expressions reach this fragment and the view
        // model; lifecycleOwner lets LiveData bindings follow the fragment lifecycle.
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
        mViewBinding.lifecycleOwner = this

        mViewBinding.laneView.apply {
            // createView makes one wrap-content, 12sp, white text bubble per item, padded 32 dp
            // horizontally and 6 dp vertically.
            createView = {
                TextView(requireContext()).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    textSize = 12f
                    setTextColor(Color.WHITE)
                    // notice bubble background drawable
                    setBackgroundResource(2131231743)
                    setPadding(
                        DensityUtil.dpToPx(32, requireContext()),
                        DensityUtil.dpToPx(6, requireContext()),
                        DensityUtil.dpToPx(32, requireContext()),
                        DensityUtil.dpToPx(6, requireContext())
                    )
                }
            }
            bindView = RecordBinder
            loopMode = LaneView.LoopMode.Default
            speedMode = LaneView.SpeedMode.Default
            // These five fixed strings are the only items the lane view receives.
            setItems(
                listOf(
                    "给番茄制作组点个赞!",
                    "早八人神器啊!!",
                    "程序员头发-1",
                    "合理规划,时间管家",
                    "爱上番茄,发现精彩"
                )
            )
        }

        // 热门用户
        val ss = arrayOf(
            "花", "桔", "涛", "琦",
            "语", "志", "瑶", "裳",
            "悦", "婷", "谷", "季",
            "菲", "迪", "萨", "呢",
            "幂", "坤", "桑", "强",
            "敏", "雨", "爱",
        )
        val vipRecordList = arrayListOf<VipRecord>()
        // Pairs avatars with ss entries: i = 1 gives "vip_avatar_1" with ss[0], and i = 23 gives
        // "vip_avatar_23" with ss[22], so the range must match the 23 entries of ss.
        for (i in 1..23) {
            vipRecordList.add(VipRecord("vip_avatar_$i", ss[i - 1]))
        }

        mViewBinding.recordRecyclerView.layoutManager =
            ScrollSpeedLinearLayoutManger(
                requireContext()
            ).apply {
                // Speed scales with density; for example, density 3.0 gives 0.6.
                scrollSpeed = requireContext().resources.displayMetrics.density * 0.2f
            }
        // endless list: positions wrap around the record list
        val adapter = object : CommonAdapter<VipRecord>(
            34, 0, 0, ListHelperGetSimpleItemCallbackClosure(), null, null, null, null
        ) {
            // Wraps positions around the records: with 23 records, position 25 becomes 25 % 23 =
            // 2, the third record.
            public override fun getItem(position: Int): VipRecord {
                return super.getItem(position % vipRecordList.size)
            }

            override fun getItemCount(): Int {
                // Reporting Int.MAX_VALUE items lets the list keep scrolling forward without
                // reaching an end.
                return Int.MAX_VALUE
            }

            // layout of a single VIP record item
            override fun getItemLayout(viewType: Int): Int {
                return 2131559114
            }
        }
        adapter.submitList(vipRecordList)
        mViewBinding.recordRecyclerView.adapter = adapter

        // Snapping makes each automatic scroll settle on one record.
        PagerSnapHelper().attachToRecyclerView(mViewBinding.recordRecyclerView)

        // After a 3 s wait, scrolls to position 0, then 1, 2 and onward, one step every 3 s;
        // getItem folds these growing positions back into the 23 records.
        launch {
            delay(3_000)
            var i = 0

            while (true) {
                mViewBinding.recordRecyclerView.smoothScrollToPosition(i++)
                delay(3_000)
            }
        }
    }

    override fun getSpanCount(): Int? {
        return 34
    }



    /**
     * Hands the reCheck text view to the base class as its tip view.
     */
    override fun getTipView(): TextView {
        return mViewBinding.reCheck
    }

    /**
     * Resolved lazily through the Koin viewModel delegate on first access.
     */
    override val viewModel: VipViewModel by viewModel()

    override fun getGoodRecyclerView(): RecyclerView? {
        return mViewBinding.goodRecyclerView
    }

    override fun getItemLayoutRes(): Int? {
        return 2131559113
    }

    /**
     * Hands the vipProtocol text view to the base class as its agreement view.
     */
    override fun getAgreementView(): TextView {
        return mViewBinding.vipProtocol
    }

}
