/*
 * Publishes a LOADING page state carrying msg to the model's LiveData.
 */
package com.welsalia.base.arch

suspend fun showLoadingState(
    msg: String,
    model: BaseViewModel
) {
    model.getPageStateLiveData().value = PageState(PageStateType.LOADING).apply { this.msg = msg }
}
