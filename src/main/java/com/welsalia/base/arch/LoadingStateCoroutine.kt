package com.welsalia.base.arch

suspend fun LoadingStateCoroutine(
    msg: String,
    model: BaseViewModel
) {
    model.getPageStateLiveData().value = PageState(PageStateType.LOADING).apply { this.msg = msg }
}
