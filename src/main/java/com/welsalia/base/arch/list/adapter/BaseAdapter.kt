/*
 * Binds a RecyclerView list through data binding. ListAdapter diffs each submitted list with the
 * given callback. onCreateViewHolder inflates one binding per view type, and onBindViewHolder
 * pushes the item, the click and long-click listeners, the position and the extra variables into
 * it by their BR ids. A load-more footer is added as an extra row with view type 999 whenever
 * loadMoreState is not STATE_NONE. setLoadMoreState is the only place that changes that state and
 * sends the matching insert, remove or change notification.
 */
package com.welsalia.base.arch.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.R
import com.welsalia.base.arch.list.ItemCallbackWithData
import com.welsalia.base.arch.list.loadmore.LoadMoreState
import com.welsalia.kcb.BR
import logging.AppLogger

/**
 * V is the binding type every holder is cast to. An item variable id of 0, or a click, long-click
 * or position id that is not positive, turns that variable's binding off.
 */
abstract class BaseAdapter<T, V : ViewDataBinding> @JvmOverloads constructor(
    private val itemVariableId: Int,
    private val clickVariableId: Int = 0,
    private val longClickVariableId: Int = 0,
    private val diffCallback: ItemCallbackWithData<T>,
    private val clickListener: AdapterItemListener<T>? = null,
    private val longClickListener: ItemLongClickListener<T>? = null,
    private val listChangedListener: LoadMoreListener? = null,
    private val extraBindings: Map<Int, Any>? = null
) : ListAdapter<T, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * This is always 0 here, so the position variable is set only when a subclass overrides
     * getPositionVariableId to return a positive id.
     */
    private val positionVariableId = 0
    /**
     * Plain copy of the footer state, read by getItemCount and getItemViewType. STATE_NONE means
     * there is no footer row.
     */
    private var loadMoreState = LoadMoreState.STATE_NONE
    /**
     * Bound to the footer layout as BR.loadMoreState, so calling set on it redraws an already
     * bound footer without a rebind.
     */
    private val loadMoreStateObservable: ObservableField<LoadMoreState> =
        ObservableField<LoadMoreState>(loadMoreState)

    /**
     * This observer only calls super and logs each change notification; it changes no adapter
     * state.
     */
    init {
        this.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {

            override fun onChanged() {
                super.onChanged()
                AppLogger.d("onChanged: ")
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                //如果不重写会回调为这个方法 所以这边要清楚弄明白这2个方法的区别
                AppLogger.d("onItemRangeChanged() called with: positionStart = [$positionStart], itemCount = [$itemCount]")
            }

            override fun onItemRangeChanged(
                positionStart: Int,
                itemCount: Int,
                payload: Any?
            ) {
                super.onItemRangeChanged(positionStart, itemCount, payload)
                AppLogger.d("onItemRangeChanged() called with: positionStart = [$positionStart], itemCount = [$itemCount], payload = [$payload]")
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                AppLogger.d("onItemRangeInserted() called with: positionStart = [$positionStart], itemCount = [$itemCount]")
            }

            //下面方法没有其他方法的重载
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                AppLogger.d("onItemRangeRemoved() called with: positionStart = [$positionStart], itemCount = [$itemCount]")
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                AppLogger.d("onItemRangeMoved() called with: fromPosition = [$fromPosition], toPosition = [$toPosition], itemCount = [$itemCount]")
            }
        })
    }


    open fun getDiffCallback(): ItemCallbackWithData<T> {
        return diffCallback
    }

    open fun getExtraBindings(): Map<Int, Any>? {
        return extraBindings
    }


    abstract fun getItemLayout(viewType: Int): Int

    open fun getClickVariableId(): Int {
        return clickVariableId
    }

    open fun getClickListener(): AdapterItemListener<T>? {
        return clickListener
    }

    open fun getLongClickVariableId(): Int {
        return longClickVariableId
    }

    open fun getLongClickListener(): ItemLongClickListener<T>? {
        return longClickListener
    }

    open fun getListChangedListener(): LoadMoreListener? {
        return listChangedListener
    }

    open fun getItemVariableId(): Int {
        return this.itemVariableId
    }

    open fun getPositionVariableId(): Int {
        return positionVariableId
    }

    /**
     * With 5 items, going from STATE_NONE to STATE_LOADING inserts the footer at 5, and going from
     * any footer state back to STATE_NONE removes position 5.
     */
    fun setLoadMoreState(loadMoreState: LoadMoreState) {
        val previousState = this@BaseAdapter.loadMoreState
        val isLoading = previousState != LoadMoreState.STATE_NONE
        this@BaseAdapter.loadMoreState = loadMoreState
        loadMoreStateObservable.set(loadMoreState)
        val isLoadMore = this@BaseAdapter.loadMoreState != LoadMoreState.STATE_NONE
        // Moving between two footer states, such as LOADING to ERROR with 5 items, sends
        // notifyItemChanged(5) with the new state as payload. Setting the same state again sends
        // nothing.
        if (isLoading != isLoadMore) {
            if (isLoadMore) {
                // This counts only list items, which is the index the footer takes when it is
                // added, or had before it was removed.
                val size = super.getItemCount()
                notifyItemInserted(size)
            } else {
                val size = super.getItemCount()
                notifyItemRemoved(size)
            }
        } else if (isLoadMore && previousState != loadMoreState) {
            //刷新加载更多
            notifyItemChanged(itemCount - 1, this@BaseAdapter.loadMoreState)
        }
    }

    /**
     * Ids are the adapter position, so an item's id changes whenever rows before it are inserted
     * or removed.
     */
    final override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    /**
     * 返回列表的总个数。
     *
     * @return 包括“加载更多”，所以需要注意。
     */
    override fun getItemCount(): Int {
        // With 5 items and a state other than STATE_NONE this returns 6. Any position passed to
        // getItem must stay below super.getItemCount().
        return super.getItemCount() + if (loadMoreState == LoadMoreState.STATE_NONE) 0 else 1
    }

    /**
     * With 5 items and a footer, position 5 gives 999 and positions 0 to 4 use ListAdapter's own
     * type.
     */
    override fun getItemViewType(position: Int): Int {
        /*最后一个如果还加载更多也算一个单独的样式*/
        return if (loadMoreState == LoadMoreState.STATE_NONE) {
            super.getItemViewType(position)
        } else if (position == itemCount - 1) {
            999
        } else {
            super.getItemViewType(position)
        }
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Type 999 inflates the shared footer layout. Every other type inflates
        // getItemLayout(viewType).
        val binding: V = DataBindingUtil.inflate(
            inflater,
            if (viewType == 999) {
                R.layout.base_load_more_layout
            } else getItemLayout(viewType), parent, false
        )
        // Copies the parent's view-tree lifecycle owner onto the item root so the lookup at the
        // end of onBindViewHolder finds it. The owner is null if the parent has none.
        ViewTreeLifecycleOwner.set(binding.root, parent.findViewTreeLifecycleOwner())
        // Every view type shares BaseViewHolder, which is why onBindViewHolder can cast every
        // holder to it.
        val viewHolder = BaseViewHolder(binding)
        //加载更多单独处理
        return viewHolder
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseViewHolder: BaseViewHolder<V> = holder as BaseViewHolder<V>
        val itemViewType = getItemViewType(position)
        val binding = baseViewHolder.binding
        // Stores the position at bind time under item_data_tag on the root. It goes stale if rows
        // shift without a rebind.
        binding.root.setTag(R.id.item_data_tag, position)
        if (itemViewType == 999) {
            // The footer gets the observable rather than the plain state, so later
            // setLoadMoreState calls update it in place.
            binding.setVariable(BR.loadMoreState, loadMoreStateObservable)
            // Only in STATE_ERROR does a tap on the footer set STATE_LOADING, which redraws the
            // footer, and then ask the load-more listener for the next page.
            if (loadMoreState == LoadMoreState.STATE_ERROR) {
                binding.root.setOnClickListener {
                    setLoadMoreState(LoadMoreState.STATE_LOADING)
                    getListChangedListener()?.onLoadMore()
                }
            }
        } else {
            // Only positions that are not the footer reach this branch, so position is below the
            // list size.
            val item = getItem(position)
            if (getItemVariableId() != 0) {
                binding.setVariable(getItemVariableId(), item)
            }
            // Click handling needs a listener. The root gets one, and the layout also gets one
            // through the click variable when its id is positive. Both capture the item bound at
            // this position.
            if (getClickListener() != null) {
                binding.root.setOnClickListener { v ->
                    getClickListener()!!.onItemClick(baseViewHolder.itemView, v, item)
                }
                if (this.getClickVariableId() > 0) {
                    binding.setVariable(
                        getClickVariableId(),
                        View.OnClickListener { v ->
                            getClickListener()!!.onItemClick(baseViewHolder.itemView, v, item)
                        }
                    )
                }
            }
            if (getLongClickListener() != null) {
                // Returning true consumes the long click. Only the views are passed to
                // onItemLongClick, not the item.
                binding.root.setOnLongClickListener { v ->
                    getLongClickListener()!!.onItemLongClick(baseViewHolder.itemView, v)
                    true
                }
                if (this.getLongClickVariableId() > 0) {
                    binding.setVariable(
                        getLongClickVariableId(),
                        View.OnLongClickListener { v ->
                            getLongClickListener()!!.onItemLongClick(baseViewHolder.itemView, v)
                    true
                        }
                    )
                }
            }
            if (getPositionVariableId() > 0) {
                binding.setVariable(getPositionVariableId(), position)
            }
            val extraBindings = getExtraBindings()
            // Extra bindings are the same for every row. They are set after the per-item
            // variables, so a key equal to one of those ids overrides it.
            extraBindings?.entries?.forEach {
                binding.setVariable(it.key, it.value)
            }
        }
        // Gives the binding the lifecycle owner stored in onCreateViewHolder, so LiveData and
        // observable fields in the layout can update it.
        binding.lifecycleOwner = binding.root.findViewTreeLifecycleOwner()
    }

    /**
     * Runs after each submitted list is applied, then passes the old and new lists on to the
     * callback returned by getDiffCallback.
     */
    final override fun onCurrentListChanged(previousList: MutableList<T>, currentList: MutableList<T>) {
        super.onCurrentListChanged(previousList, currentList)
        getDiffCallback().onCurrentListChanged(previousList, currentList)
        AppLogger.d("onCurrentListChanged called")
    }

}
