package com.welsalia.base.arch.list

import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import n5.a_2

suspend fun <T : Any> onLoadSuccess(model: BaseListViewModel<T>, loadType: LoadType, data: List<T>) {
    a_2.a.a("onLoadSuccess:@%s loadType %s datasize %s", model.hashCode(), loadType, data.size)
    val isNoMoreData = data.size == 0
    val dataList = model.dataList
    when (loadType) {
        LoadType.REFRESH -> {
            dataList.clear()
            if (isNoMoreData) {
                model.postItems()
                model.isNoMoreData = false
                model.stateLiveData().value = PageState(PageStateType.EMPTY).also { it.loadType = LoadType.REFRESH }// 无更多数据
            } else {
                model.addItems(data)
                model.isNoMoreData = false
                model.postItems()
                model.pageNum = 1
                model.stateLiveData().value = PageState(PageStateType.NORMAL).also { it.loadType = LoadType.REFRESH } // 数据刷新
            }
        }

        LoadType.PRE -> {
            if (isNoMoreData) {
                model.isNoMoreData = true
                model.stateLiveData().value = PageState(PageStateType.EMPTY).also { it.loadType = LoadType.PRE }// 无更多数据
            } else {
                model.isNoMoreData = false
                dataList.addAll(0, data)
                model.pageNum -= 1
                model.stateLiveData().value = PageState(PageStateType.NORMAL).also { it.loadType = LoadType.PRE }//  加载上一页成功
                model.postItems()
            }
        }

        LoadType.MORE -> {
            if (isNoMoreData) {
                model.isNoMoreData = true
                model.stateLiveData().value = PageState(PageStateType.EMPTY).also { it.loadType = LoadType.MORE }// 无更多数据
            } else {
                model.isNoMoreData = false
                model.addItems(data)
                model.pageNum += 1
                model.postItems()
                model.stateLiveData().value = PageState(PageStateType.NORMAL).also { it.loadType = LoadType.MORE }//  上拉加载更多成功
            }
        }

        LoadType.FETCH -> {
            if (isNoMoreData) {
                dataList.clear()
                model.postItems()
                model.isNoMoreData = true
                model.stateLiveData().value = PageState(PageStateType.EMPTY).also { it.loadType = LoadType.FETCH }// 无更多数据
            } else {
                model.isNoMoreData = false
                dataList.clear()
                model.addItems(data)
                model.postItems()
                model.pageNum += 1
                model.stateLiveData().value = PageState(PageStateType.NORMAL).also { it.loadType = LoadType.FETCH }//主动加载
            }
        }
    }
}
