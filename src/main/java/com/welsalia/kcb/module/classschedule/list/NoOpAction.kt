/*
 * A shared zero-argument function that returns Unit and does nothing when called.
 */
package com.welsalia.kcb.module.classschedule.list

/**
 * 空操作 Lambda。
 */
internal object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
