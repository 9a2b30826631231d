/*
 * A registration task with an empty body, so it always returns a successful Result and its failure
 * logging never runs.
 */
package com.welsalia.common

import kotlinx.coroutines.CoroutineScope
import logging.AppLogger

class GravityEngineRegisterTask : suspend (CoroutineScope) -> Result<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Result<Unit> =
        runCatching {
            // Nothing to register
        }.onFailure {
            AppLogger.logError("gravityEngineUserRegister error: ${it.message}")
        }
}
