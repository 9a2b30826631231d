/*
 * Holds paging state for a list screen and drives loads through fetchData. Each entry point sets
 * requestPage, pageNum and itemCount, then loadData runs fetchData via execute and attaches start,
 * success, failure and end actions that receive this model and the load type. dataList accumulates
 * items, and postItems publishes it to dataLiveData.
 */
package com.welsalia.base.arch.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.LoadType

abstract class BaseListViewModel<T>(application: Application) : BaseViewModel(application),
    DataSource<T> {

    var requestPage: Int = 0
    var pageNum: Int = 0
    var itemCount: Int = 0
    var loading: Boolean = false
    var finished: Boolean = false
    val dataList = ArrayList<T>()
    val dataLiveData = MutableLiveData<List<T>>()
    val refreshingLiveData = MutableLiveData(false)

    companion object {
        fun <T> addItems(model: BaseListViewModel<T>, items: List<T>) {
            model.dataList.addAll(items)
        }
    }

    /**
     * Reads finished and loading under the model's own lock, so it is true only when neither is
     * set.
     */
    fun canLoad() = synchronized(this) { !finished && !loading }

    fun loadData(loadType: LoadType) {
        // A PRE load made while on page 1 sets pageNum and requestPage to -1 before fetching.
        if (loadType == LoadType.PRE && pageNum == 1){
            pageNum = -1
            requestPage = -1
        }
        execute {
            fetchData()
        }.apply {
            onStart(block = LoadStartAction(this@BaseListViewModel, loadType))
            setSuccessCallback(LoadSuccessAction(this@BaseListViewModel, loadType))
            setFailureCallback(LoadFailAction(this@BaseListViewModel, loadType))
            onComplete(block = LoadEndAction(this@BaseListViewModel))
        }
    }

    override fun onInit() {
        initialFetch()
    }

    fun initialFetch() {
        itemCount = 0
        requestPage = 0
        pageNum = 0
        loadData(LoadType.FETCH)
    }

    fun loadMore() {
        requestPage = pageNum
        itemCount = dataList.size
        loadData(LoadType.MORE)
    }

    fun loadPre(){
        requestPage = pageNum
        itemCount = dataList.size
        loadData(LoadType.PRE)
    }

    fun refresh() {
        itemCount = 0
        requestPage = 0
        loadData(LoadType.REFRESH)
    }

    fun postItems() {
        // Posts the same dataList instance, not a copy.
        dataLiveData.value = dataList
    }
}
