/*
 * Drives a RecyclerView list screen from a BaseListViewModel. initData wires a scroll listener and
 * swipe-to-refresh to the view model's load calls, and observes its dataLiveData. Results come
 * back as PageState values. dispatchPageState routes each one, by state type and load type, to the
 * base page view, the adapter's load-more footer, the refresh spinner, or a redraw of the first
 * item.
 */
package com.welsalia.base.arch.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.welsalia.base.R
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import com.welsalia.base.arch.list.adapter.AdapterItemListener
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.adapter.ItemLongClickListener
import com.welsalia.base.arch.list.loadmore.LoadMoreState
import com.welsalia.base.arch.list.loadmore.LoadMoreType

/**
 * Subclasses supply the ViewBinding, a BaseListViewModel over item type T, and the adapter, while
 * setup and state routing stay final here.
 */
abstract class BaseListActivity<VB : ViewBinding, VM : BaseListViewModel<T>, T>() :
    BaseVMActivity<VB, VM>(),
    ItemLongClickListener<T>,
    AdapterItemListener<T> {

    companion object {
        /**
         * Offset added to both sides of the end-of-list comparison, so at 0 it leaves that
         * comparison unchanged.
         */
        const val INITIAL_VALUE = 0
    }

    lateinit var mRecyclerView: RecyclerView
    /**
     * Nullable so layouts without a refreshLayoutView still work, and every use goes through a
     * safe call.
     */
    var refreshLayout: SwipeRefreshLayout? = null
    private val loadMoreListener = lazy {
        ActivityLoadMoreListener(this)
    }

    init {
        val diffCallback = object : ItemCallbackWithData<T>() {
            override fun onCurrentListChanged(previousList: List<T>, currentList: List<T>) {
                super.onCurrentListChanged(previousList, currentList)
                viewModel
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
                if (oldItem is KeyedItem<*> && newItem is KeyedItem<*>) {
                    return oldItem == newItem
                }
                return false
            }

            override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
                if (oldItem is KeyedItem<*> && newItem is KeyedItem<*>) {
                    return oldItem.key == newItem.key
                }
                return oldItem == newItem
            }
        }
    }

    final override fun initData(bundle: Bundle?) {
        // Both views are looked up by fixed ids in the binding root, so subclass layouts must use
        // these ids; only the refresh layout may be absent.
        mRecyclerView = mViewBinding.root.findViewById(R.id.recyclerView)
        refreshLayout = mViewBinding.root.findViewById(R.id.refreshLayoutView)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = createAdapter()
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val loadMoreType = LoadMoreType.MORE
                // The end-of-list check runs only when scrolling comes to rest and canLoad allows
                // another load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && viewModel.canLoad()) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        when (loadMoreType) {
                            LoadMoreType.MORE -> {
                                // True once the last item is visible: with 20 items, last visible
                                // position 19 meets 19 >= 20 - 1 and loadMore runs, while position
                                // 18 does not.
                                if (layoutManager.findLastVisibleItemPosition() + INITIAL_VALUE >= recyclerView.adapter!!.itemCount - 1 + INITIAL_VALUE) {
                                    viewModel.loadMore()
                                }

                            }
                            LoadMoreType.PRE -> {
                                //处理向上滚动
                                if (layoutManager.findFirstVisibleItemPosition() == 0) {
                                    viewModel.requestPage = viewModel.pageNum
                                    viewModel.itemCount = viewModel.dataList.size
                                    viewModel.loadData(LoadType.PRE)
                                }
                            }
                            else -> {}
                        }


                    }
                }
            }
        })


        // A swipe asks the view model to refresh, and the spinner is stopped in dispatchPageState
        // when a REFRESH state arrives.
        refreshLayout?.setOnRefreshListener { viewModel.refresh() }

        // Observed with the activity as lifecycle owner, so list updates arrive only while it is
        // started and stop once it is destroyed.
        viewModel.dataLiveData.observe(this, ListObserver(this, 0))
    }

    /**
     * A null state is ignored. FETCH always goes to the base class full-page handling, MORE sets
     * the adapter's load-more footer state, PRE redraws the first item, and REFRESH stops the
     * spinner; EMPTY and NORMAL refreshes are also shown through the base class.
     */
    final override fun dispatchPageState(pageState: PageState?) {
        pageState ?: return

        when (pageState.pageStateType) {
            PageStateType.LOADING -> {
                when (pageState.loadType) {
                    LoadType.FETCH -> {
                        super.dispatchPageState(pageState)
                    }
                    LoadType.MORE -> {
                        createAdapter().setLoadMoreState(LoadMoreState.STATE_LOADING)
                    }
                    LoadType.PRE -> {
                        refreshAdapterItem(pageState)
                    }
                    LoadType.REFRESH -> {
                        refreshLayout?.isRefreshing = false
                    }
                }
            }
            PageStateType.ERROR -> {
                when (pageState.loadType) {
                    LoadType.FETCH -> {
                        super.dispatchPageState(pageState)
                    }
                    LoadType.MORE -> {
                        createAdapter().setLoadMoreState(LoadMoreState.STATE_ERROR)
                    }
                    LoadType.PRE -> {
                        refreshAdapterItem(pageState)
                    }
                    LoadType.REFRESH -> {
                        refreshLayout?.isRefreshing = false
                    }
                }
            }
            PageStateType.EMPTY -> {
                when (pageState.loadType) {
                    LoadType.FETCH -> {
                        super.dispatchPageState(pageState)
                    }
                    LoadType.MORE -> {
                        // An empty page while loading more means there is no further data, so the
                        // footer shows its end state.
                        createAdapter().setLoadMoreState(LoadMoreState.STATE_END)
                    }
                    LoadType.PRE -> {
                        refreshAdapterItem(pageState)
                    }
                    LoadType.REFRESH -> {
                        super.dispatchPageState(pageState)
                        refreshLayout?.isRefreshing = false
                    }
                }
            }
            PageStateType.NORMAL -> {
                when (pageState.loadType) {
                    LoadType.FETCH -> {
                        super.dispatchPageState(pageState)
                    }
                    LoadType.MORE -> {
                        // A NORMAL result from loading more also goes to the base class before the
                        // footer is marked finished.
                        super.dispatchPageState(pageState)
                        createAdapter().setLoadMoreState(LoadMoreState.STATE_FINISHED)
                    }
                    LoadType.PRE -> {
                        refreshAdapterItem(pageState)
                    }
                    LoadType.REFRESH -> {
                        super.dispatchPageState(pageState)
                        refreshLayout?.isRefreshing = false
                        // After a successful refresh the footer is reset to STATE_NONE, replacing
                        // any end or error state left from earlier paging.
                        createAdapter().setLoadMoreState(LoadMoreState.STATE_NONE)
                    }

                }

            }
            else -> {}
        }
    }

    final override fun handleErrorState(pageState: PageState) {
        // Error states go straight to mStateView rather than through dispatchPageState's load-type
        // routing.
        mStateView.showPageState(pageState)
    }

    /**
     * Called at setup and again on every MORE or PRE state, so footer and item updates reach the
     * displayed list only if it returns the adapter attached to mRecyclerView.
     */
    abstract fun createAdapter(): CommonAdapter<T>


    /**
     * Redraws position 0 once a PRE load ends in ERROR, EMPTY or NORMAL, and leaves a LOADING
     * state alone.
     */
    fun refreshAdapterItem(pageState: PageState) {
        when (pageState.pageStateType) {
            PageStateType.ERROR, PageStateType.EMPTY, PageStateType.NORMAL -> {
                val adapter = createAdapter()
                adapter.notifyItemChanged(0)
            }
            else -> {}
        }
    }

    /**
     * Long clicks are ignored, and because this is final, subclasses cannot handle them.
     */
    final override fun onItemLongClick(itemView: View, view: View) {}
}
