/*
 * Handles a failed good-list load as a suspend callback: logs the full stack trace, then reports
 * false to the renewal callback.
 */
package com.welsalia.common.module.mine.vip

import kotlinx.coroutines.CoroutineScope
import logging.AppLogger

internal class LoadGoodListErrorHandler(
    private val viewModel: AhzyVipViewModel
) : suspend (CoroutineScope, Throwable) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, error: Throwable) {
        AppLogger.error("loadGoodList error: ${error.stackTraceToString()}")
        // Skipped when no renewal callback is set.
        viewModel.renewalCallback?.invoke(false)
    }
}
