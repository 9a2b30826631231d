/*
 * Base fragment that connects a RecyclerView, an optional SwipeRefreshLayout and a
 * BaseListViewModel into a paged list screen. onViewCreated looks up both views, installs the
 * layout manager and adapter the subclass supplies, and calls loadMore or loadPre when scrolling
 * stops at an end. It then observes the view model, so new data reaches the adapter through
 * ListObserver and refresh flags reach the spinner through RefreshingObserver. onPageStateChanged
 * routes each page state by its load type: first fetches go to the base class, refreshes drive the
 * spinner, load-more results set the adapter's footer state, and earlier-page loads rebind the
 * first item. Subclasses supply createAdapter and may change the layout manager, the load
 * direction and whether pull-to-refresh is on.
 */
package com.welsalia.base.arch.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.welsalia.base.R
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import com.welsalia.base.arch.list.adapter.AdapterItemListener
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.adapter.ItemLongClickListener
import com.welsalia.base.arch.list.loadmore.LoadMoreState
import com.welsalia.base.arch.list.loadmore.LoadMoreType

abstract class BaseListFragment<VB : ViewBinding, VM : BaseListViewModel<T>, T> :
    BaseVMFragment<VB, VM>(),
    AdapterItemListener<T>,
    ItemLongClickListener<T> {

    companion object {
        /**
         * Number of items allowed between the last visible position and the end before MORE
         * loading starts; at 0 the very last item must be visible.
         */
        const val loadMoreThreshold = 0x0
    }
    /**
     * Set in onViewCreated; because it is lateinit, reading it earlier throws.
     */
    lateinit var mRecyclerView: RecyclerView

    /**
     * Null when the layout has no refreshLayoutView, so every use goes through a safe call.
     */
    open var refreshLayout: SwipeRefreshLayout? = null
    private val loadMoreListener by lazy {
        FragmentLoadMoreListener(this)
    }

    /** 列表的状态视图只盖住列表区域 */
    override fun stateTarget(content: View): View =
        content.findViewById(R.id.refreshLayoutView) ?: content.findViewById(R.id.recyclerView)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both views are looked up by fixed ids, so a subclass layout must contain recyclerView,
        // while refreshLayoutView is optional.
        mRecyclerView = mViewBinding.root.findViewById(R.id.recyclerView)
        refreshLayout = mViewBinding.root.findViewById(R.id.refreshLayoutView)

        val recyclerView = mRecyclerView
        recyclerView.apply {
            val layoutManager = createLayoutManager()
            // Only a grid gets the span lookup; GridLayoutManager is also a LinearLayoutManager,
            // so the scroll check below still applies to it.
            if (layoutManager is GridLayoutManager) {
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Positions inside dataList take one span and any later position takes the
                    // whole row; with 10 items and spanCount 3, positions 0 to 9 span 1 and
                    // position 10 spans 3.
                    override fun getSpanSize(position: Int): Int {
                        // 最后一条展示一行
                        return if (position < viewModel.dataList.size) {
                            1
                        } else {
                            layoutManager.spanCount
                        }
                    }
                }
            }
            this.layoutManager = layoutManager
            this.adapter = createAdapter()
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(rv, newState)

                    // The load direction is read on every scroll-state change, and loading is only
                    // considered once scrolling stops, canLoad allows it and the layout manager is
                    // a LinearLayoutManager.
                    val loadMoreType = getLoadMoreType()

                    //空闲状态
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && viewModel.canLoad()) {
                        val layoutManager = rv.layoutManager
                        if (layoutManager is LinearLayoutManager) {
                            when (loadMoreType) {
                                LoadMoreType.NONE -> {}
                                LoadMoreType.MORE -> {
                                    // 如果松手时的位置和屏幕底部相差 loadMoreThreshold 项时，开始加载更多数据
                                    val lastPosition = layoutManager.findLastVisibleItemPosition()
                                    // With 21 adapter items and a threshold of 0, limitPos is 20,
                                    // so loadMore fires once position 20 is visible.
                                    val limitPos = rv.adapter!!.itemCount - 1 - loadMoreThreshold
                                    if (lastPosition >= limitPos) {
                                        viewModel.loadMore()
                                    }
                                }
                                LoadMoreType.PRE -> {
                                    val firstPosition = layoutManager.findFirstVisibleItemPosition()
                                    // PRE loads earlier data only when the first item is visible.
                                    if (firstPosition == 0) {
                                        viewModel.loadPre()
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
        }

        refreshLayout?.run {
            // Pull-to-refresh is turned off when the subclass opts out, and the refresh listener
            // is attached only when it is enabled.
            isEnabled = isRefreshEnabled()
            if (isEnabled) {
                setOnRefreshListener(RefreshListener(this@BaseListFragment, this))
            }
        }
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed;
        // kind 1 makes ListObserver submit to this fragment's adapter, and kind 0 makes
        // RefreshingObserver drive refreshLayout.
        viewModel.dataLiveData.observe(viewLifecycleOwner, ListObserver(this, 1))
        viewModel.refreshingLiveData.observe(
            viewLifecycleOwner,
            RefreshingObserver(this, 0)
        )
    }


    /**
     * Used for PRE loads: ERROR, EMPTY and NORMAL rebind adapter position 0, and any other state,
     * including LOADING, does nothing.
     */
    fun notifyFirstItemChanged(pageState: PageState) {
        when (pageState.pageStateType) {
            PageStateType.ERROR -> {
                createAdapter().notifyItemChanged(0)
            }

            PageStateType.EMPTY -> {
                createAdapter().notifyItemChanged(0)
            }

            PageStateType.NORMAL -> {
                createAdapter().notifyItemChanged(0)
            }

            else -> Unit
        }
    }



    /**
     * A null state, or a load type outside the four handled ones, leaves the UI untouched.
     */
    override fun onPageStateChanged(pageState: PageState?) {
        when (pageState?.pageStateType) {
            PageStateType.LOADING -> {
                when (pageState?.loadType) {
                    // FETCH is forwarded to the base class for every state type.
                    LoadType.FETCH -> {
                        super.onPageStateChanged(pageState)
                    }
                    LoadType.REFRESH -> {
                        refreshLayout?.isRefreshing = false
                    }

                    LoadType.MORE -> {
                        // MORE maps page states to footer states: LOADING to STATE_LOADING, ERROR
                        // to STATE_ERROR, EMPTY to STATE_END and NORMAL to STATE_FINISHED.
                        createAdapter().setLoadMoreState(LoadMoreState.STATE_LOADING)
                    }

                    LoadType.PRE -> {
                        notifyFirstItemChanged(pageState)
                    }

                    else -> {}
                }
            }

            PageStateType.ERROR -> {
                when (pageState?.loadType) {
                    LoadType.FETCH -> {
                        super.onPageStateChanged(pageState)
                    }
                    LoadType.REFRESH -> {
                        refreshLayout?.isRefreshing = false
                    }

                    LoadType.MORE -> {
                        createAdapter().setLoadMoreState(LoadMoreState.STATE_ERROR)
                    }

                    LoadType.PRE -> {
                        notifyFirstItemChanged(pageState)
                    }

                    else -> {}
                }
            }

            PageStateType.EMPTY -> {
                when (pageState?.loadType) {
                    LoadType.FETCH -> {
                        super.onPageStateChanged(pageState)
                    }
                    LoadType.REFRESH -> {
                        // An empty refresh result goes to the base class as well as stopping the
                        // spinner.
                        super.onPageStateChanged(pageState)
                        refreshLayout?.isRefreshing = false
                    }
                    LoadType.MORE -> {
                        createAdapter().setLoadMoreState(LoadMoreState.STATE_END)
                    }
                    LoadType.PRE -> {
                        notifyFirstItemChanged(pageState)
                    }

                    else -> {}
                }
            }

            PageStateType.NORMAL -> {
                when (pageState?.loadType) {
                    LoadType.FETCH -> {
                        super.onPageStateChanged(pageState)
                    }
                    LoadType.REFRESH -> {
                        super.onPageStateChanged(pageState)
                        refreshLayout?.isRefreshing = false
                        // A successful refresh sets the footer to STATE_NONE, replacing any end or
                        // error footer left from earlier paging.
                        createAdapter().setLoadMoreState(LoadMoreState.STATE_NONE)
                    }

                    LoadType.MORE -> {
                        // MORE with data also goes through the base class before the footer is set
                        // to finished.
                        super.onPageStateChanged(pageState)
                        createAdapter().setLoadMoreState(LoadMoreState.STATE_FINISHED)
                    }
                    LoadType.PRE -> {
                        notifyFirstItemChanged(pageState)
                    }

                    else -> {}
                }
            }

            else -> {}
        }
    }

    override fun showPageState(pageState: PageState) {
        // Delegates straight to mStateView.
        mStateView.showPageState(pageState)
    }

    override fun onItemLongClick(itemView: View, view: View) {

    }

    /**
     * The default MORE loads at the bottom; PRE loads when the top is reached, and NONE turns
     * scroll loading off.
     */
    open fun getLoadMoreType(): LoadMoreType {
        return LoadMoreType.MORE
    }

    /**
     * Any LayoutManager is accepted, but scroll loading only runs for LinearLayoutManager and its
     * subclasses, and only GridLayoutManager gets the footer span rule.
     */
    open fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireContext())
    }

    /**
     * 配置刷新控件
     */
    open fun isRefreshEnabled(): Boolean{
        return true
    }

    /**
     * Called during setup, in ListObserver on every data change, and for each footer or first-item
     * update.
     */
    abstract fun createAdapter(): CommonAdapter<T>

    /**
     * Keyed items match by key and other items match by equals.
     */
    val diffCallback = object : ItemCallbackWithData<T>() {
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            // Contents count as unchanged only when both items are KeyedItem and equal; any other
            // pair is always reported as changed.
            return if (oldItem is KeyedItem<*> && newItem is KeyedItem<*>) {
                oldItem == newItem
            } else {
                false
            }
        }

        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            // For two KeyedItem values the keys are compared, so keys 5 and 5 match; a mixed or
            // unkeyed pair compares the items themselves.
            val itemA: Any? = if (oldItem is KeyedItem<*> && newItem is KeyedItem<*>) {
                (oldItem as? KeyedItem<*>)?.key
            } else {
                oldItem
            }
            val itemB: Any? = if (oldItem is KeyedItem<*> && newItem is KeyedItem<*>) {
                (newItem as? KeyedItem<*>)?.key
            } else {
                newItem
            }
            return itemA == itemB
        }

        override fun onCurrentListChanged(previousList: List<T>, currentList: List<T>) {
            super.onCurrentListChanged(previousList, currentList)
            viewModel::class.java
        }
    }
}
