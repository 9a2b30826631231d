/*
 * Holds a page's state type, optional message and error, and its load type, which defaults to
 * FETCH.
 */
package com.welsalia.base.arch

/**
 *  页面状态数据类
 */
data class PageState(
    val pageStateType: PageStateType,
    var msg: String? = null,
    val throwable: Throwable? = null,
    var loadType: LoadType = LoadType.FETCH
) : Cloneable {

    /**
     * Uses Cloneable's field-by-field copy, so the copy shares the throwable reference.
     */
    final override fun clone(): Any {
        return super.clone()
    }

}
