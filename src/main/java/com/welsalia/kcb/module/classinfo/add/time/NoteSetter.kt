package com.welsalia.kcb.module.classinfo.add.time

class NoteSetter(private val fragment: ClassInfoTimeFragment) : (String) -> Unit {
    override fun invoke(note: String) {
        fragment.viewModel.classInfo.teacher.set(note)
    }
}
