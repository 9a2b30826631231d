package com.welsalia.kcb.module.mine

object NoOpAction : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing
    }
}
