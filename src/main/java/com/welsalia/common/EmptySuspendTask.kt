/*
 * A suspend task that does nothing and returns Unit when invoked.
 */
package com.welsalia.common

class EmptySuspendTask : suspend () -> Unit {

    override suspend fun invoke() = Unit
}
