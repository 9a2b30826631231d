package com.welsalia.kcb.module.classinfo.add.time

class NameSetter(private val fragment: ClassInfoTimeFragment) : (String) -> Unit {
    override fun invoke(name: String) {
        fragment.viewModel.classInfo.place.set(name)
    }
}
