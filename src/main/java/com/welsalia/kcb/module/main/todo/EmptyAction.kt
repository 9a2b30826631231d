package com.welsalia.kcb.module.main.todo

/** A `() -> Unit` that does nothing. */
object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
