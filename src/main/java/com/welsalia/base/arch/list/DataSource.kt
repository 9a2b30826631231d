/*
 * A single suspend call that supplies the items for a list.
 */
package com.welsalia.base.arch.list

/**
 * 列表数据来源
 */
interface DataSource<T> {
    suspend fun fetchData(): List<T>
}
