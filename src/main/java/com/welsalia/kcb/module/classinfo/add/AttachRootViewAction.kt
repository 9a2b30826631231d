/*
 * Runs the fragment's save handler, passing its binding's root view as the clicked view.
 */
package com.welsalia.kcb.module.classinfo.add

class AttachRootViewAction(private val target: ClassInfoAddFragment) : () -> Unit {

    override fun invoke() {
        target.onSaveClick(target.mViewBinding.root)
    }
}
