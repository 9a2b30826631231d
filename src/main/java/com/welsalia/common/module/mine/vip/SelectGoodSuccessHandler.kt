/*
 * Success callback that stores the chosen good wrap in selectedGood, then reports true to the
 * renewal callback if one is set.
 */
package com.welsalia.common.module.mine.vip

import com.welsalia.common.data.bean.GoodInfoWrap
import kotlinx.coroutines.CoroutineScope

internal class SelectGoodSuccessHandler(
    private val viewModel: AhzyVipViewModel
) : suspend (CoroutineScope, GoodInfoWrap) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, wrap: GoodInfoWrap) {
        viewModel.selectedGood.value = wrap
        viewModel.renewalCallback?.invoke(true)
    }
}
