/*
 * Applies a finished list load to the model. The load type decides how the returned page changes
 * the list, the page counter and the finished flag. It then publishes an EMPTY or NORMAL page
 * state tagged with that type, and an empty result always publishes EMPTY. LoadSuccessAction binds
 * model and type and ignores its scope.
 */
package com.welsalia.base.arch.list

import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger

suspend fun <T> onLoadSuccess(model: BaseListViewModel<T>, loadType: LoadType, data: List<T>) {
    AppLogger.d("onLoadSuccess:@${model.hashCode()} loadType $loadType datasize ${data.size}")
    // Only an empty page counts as "no more data"; a short but non-empty page is still handled as
    // a normal success.
    val isNoMoreData = data.size == 0
    val dataList = model.dataList
    when (loadType) {
        LoadType.REFRESH -> {
            dataList.clear()
            // When a refresh returns nothing, the list is cleared and posted. Unlike the other
            // types, finished stays false, and pageNum is not changed.
            if (isNoMoreData) {
                model.postItems()
                model.finished = false
                model.getPageStateLiveData().value = PageState(PageStateType.EMPTY).also { it.loadType = LoadType.REFRESH }// 无更多数据
            } else {
                BaseListViewModel.addItems(model, data)
                model.finished = false
                model.postItems()
                // A refresh resets the counter to 1, so one later MORE success makes pageNum 2.
                model.pageNum = 1
                model.getPageStateLiveData().value = PageState(PageStateType.NORMAL).also { it.loadType = LoadType.REFRESH } // 数据刷新
            }
        }

        LoadType.PRE -> {
            if (isNoMoreData) {
                model.finished = true
                model.getPageStateLiveData().value = PageState(PageStateType.EMPTY).also { it.loadType = LoadType.PRE }// 无更多数据
            } else {
                model.finished = false
                // Previous-page items go in front of the existing ones and the counter steps down,
                // so pageNum 3 becomes 2.
                dataList.addAll(0, data)
                model.pageNum -= 1
                model.getPageStateLiveData().value = PageState(PageStateType.NORMAL).also { it.loadType = LoadType.PRE }//  加载上一页成功
                model.postItems()
            }
        }

        LoadType.MORE -> {
            if (isNoMoreData) {
                model.finished = true
                model.getPageStateLiveData().value = PageState(PageStateType.EMPTY).also { it.loadType = LoadType.MORE }// 无更多数据
            } else {
                model.finished = false
                BaseListViewModel.addItems(model, data)
                model.pageNum += 1
                model.postItems()
                model.getPageStateLiveData().value = PageState(PageStateType.NORMAL).also { it.loadType = LoadType.MORE }//  上拉加载更多成功
            }
        }

        LoadType.FETCH -> {
            if (isNoMoreData) {
                // FETCH replaces the whole list instead of appending to it, but still advances
                // pageNum by one.
                dataList.clear()
                model.postItems()
                model.finished = true
                model.getPageStateLiveData().value = PageState(PageStateType.EMPTY).also { it.loadType = LoadType.FETCH }// 无更多数据
            } else {
                model.finished = false
                dataList.clear()
                BaseListViewModel.addItems(model, data)
                model.postItems()
                model.pageNum += 1
                model.getPageStateLiveData().value = PageState(PageStateType.NORMAL).also { it.loadType = LoadType.FETCH }//主动加载
            }
        }
    }
}

class LoadSuccessAction<T>(private val model: BaseListViewModel<T>, private val loadType: LoadType) : suspend (CoroutineScope, List<T>) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, data: List<T>) = onLoadSuccess(model, loadType, data)
}
