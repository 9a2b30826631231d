package com.welsalia.kcb.module.main.todo

import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.view.View
import android.widget.CalendarView
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.loadmore.LoadMoreType
import com.welsalia.base.widget.IndexDividerItemDecoration
import com.welsalia.common.topon.InterstitialAdController
import com.welsalia.kcb.R
import com.welsalia.kcb.data.db.ClassScheduleDataBase
import com.welsalia.kcb.data.db.entity.TodoEntity
import com.welsalia.kcb.databinding.FragmentTodoBinding
import com.welsalia.kcb.module.base.MYBaseListFragment
import com.haibin.calendarview.Calendar
import com.rainy.dialog.DialogHelper
import util.clearTime
import kotlinx.coroutines.launch
import com.welsalia.base.arch.list.createPageAdapter
import logging.AppLogger
import org.koin.android.viewmodel.ext.android.viewModel
import stateview.PageStateView
import startup.StatusBarUtil
import util.DensityUtil
import java.util.Date
import java.util.LinkedHashMap

class TodoFragment : MYBaseListFragment<FragmentTodoBinding, TodoViewModel, TodoEntity>() {

    override val viewModel: TodoViewModel by viewModel()

    /**
     * The adapter is created once per fragment and handed to the base class through createAdapter.
     */
    private val adapter: CommonAdapter<TodoEntity> =
        createPageAdapter(R.layout.item_todo, 27)

    override fun createAdapter() = adapter

    /**
     * The controller is built on first access, which is in onViewCreated, because requireActivity
     * needs the fragment to be attached.
     */
    private val interstitialAd: InterstitialAdController by lazy {
        InterstitialAdController(requireActivity(), "inter_ad_todo")
    }

    override fun getLoadMoreType(): LoadMoreType = LoadMoreType.NONE

    companion object {
        const val ZERO = 0
    }

    /**
     * The binding variables and lifecycleOwner are set before the first fetch, so the
     * LiveData-backed bindings observe this fragment. The top padding equals the status bar height
     * so that content starts below it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
        mViewBinding.lifecycleOwner = this
        viewModel.initialFetch()
        mViewBinding.paddingRoot
            .setPadding(ZERO, StatusBarUtil.getStatusBarHeight(requireContext()), ZERO, ZERO)

        //日期和日程的分割线
        mRecyclerView.addItemDecoration(
            IndexDividerItemDecoration(requireContext()).apply {
                // Color 0 is fully transparent, so the divider acts as a 20 dp empty gap between
                // rows.
                divider = ShapeDrawable().apply {
                    // 设置未填充颜色
                    paint.color = 0
                    // 设置高度
                    intrinsicHeight = DensityUtil.dpToPx(
                        20,
                        requireContext()
                    )
                }
            }
        )

        mViewBinding.calendarView.setOnMonthChangeListener { year, month ->
            AppLogger.log("当前时间：$year - $month")
        }
        // The anonymous object implements both listener interfaces, but only onCalendarSelect has
        // a body, and it acts only when isClick is true.
        mViewBinding.calendarView.setOnCalendarSelectListener(object :
            CalendarView.OnDateChangeListener,
            com.haibin.calendarview.CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
                if (isClick) {
                    val time = calendar.run {
                        val calendar = java.util.Calendar.getInstance()
                        calendar.set(java.util.Calendar.YEAR, year)
                        calendar.set(java.util.Calendar.MONTH, month - 1)
                        calendar.set(java.util.Calendar.DAY_OF_MONTH, day)
                        calendar.clearTime()
                        calendar.timeInMillis
                    }
                    viewModel.selectedTime.value = time
                    viewModel.refresh()
                }

            }

            override fun onCalendarOutOfRange() {

            }

            override fun onSelectedDayChange(view: CalendarView, year: Int, month: Int, dayOfMonth: Int) {
            }
        })
        refreshSchemes()
    }


    /**
     * 刷新日程圆点标记
     */
    fun refreshSchemes() {
        // Runs in a coroutine launched from the fragment, so the DAO read does not happen inline
        // in the caller.
        launch {
            val map = LinkedHashMap<String, Calendar>()
            val calendar = java.util.Calendar.getInstance()
            //这里读取数据库，来添加圆点标记
            if (viewModel.todoList.isEmpty()) {
                viewModel.todoList.addAll(
                    ClassScheduleDataBase.DatabaseProvider.database
                        .todoDao()
                        .getAllTodos()
                )
            }
            viewModel.todoList.forEach {
                calendar.timeInMillis = it.time.get()

                val year = calendar.get(java.util.Calendar.YEAR)
                val month = calendar.get(java.util.Calendar.MONTH)
                val day = calendar.get(java.util.Calendar.DAY_OF_MONTH)

                val schedule = Calendar().apply {
                    this.year = year
                    this.month = month + 1
                    this.day = day
                }
                val key = schedule.toString()
                map[key] = schedule
            }

            mViewBinding.calendarView.setSchemeDate(map)
        }

    }

    override fun onItemClick(itemView: View, view: View, item: TodoEntity) {
        item as TodoEntity
        when (view.id) {
            //点击删除
            R.id.deleteT -> {
                // The confirm dialog wraps a handler that holds the item and this fragment.
                DialogHelper
                    .bindDialog(DeleteConfirmConfigurer(
                        DeleteTodoClickHandler(
                            item,
                            this
                        )
                    ))
                    .show(this@TodoFragment)
            }
            //选择日期
            R.id.clock_img -> {
                // The item's current reminder time and the present moment are both passed to the
                // date dialog, along with a handler for the chosen time.
                val dateS = Date(item.time.get())
                val now = Date()
                DialogHelper
                    .bindDialog(DateSelectDialogBinder(
                        now,
                        null,
                        dateS,
                        TodoReminderTimeHandler(item, this)
                    ))
                    .show(this@TodoFragment)
            }
            //修改任务状态
            R.id.chk_image -> {
                if (item.status.get() == 0) {
                    item.status.set(1)
                    launch { updateTodoItem(item) }
                }
            }
        }
    }

    /** 添加待办 */
    fun onClickAdd(view: View) {
        // The add dialog receives this fragment so the save path can reach viewModel and
        // refreshSchemes.
        DialogHelper.bindDialog(TodoAddDialogConfigurer(this)).show(this)
    }

    override fun stateConfig(): PageStateView.Config {
        return super.stateConfig().apply {
            onEmpty = R.layout.empty_todo //设置空页面的layout
        }
    }

    /**
     * The ad is requested once the view exists; the empty callback ignores the load result.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //加载插屏广告
        interstitialAd.loadAd {}
    }

}
