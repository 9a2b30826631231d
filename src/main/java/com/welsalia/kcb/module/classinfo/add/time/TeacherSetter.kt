/*
 * Function object that writes a chosen teacher string into the time fragment's class info.
 */
package com.welsalia.kcb.module.classinfo.add.time

class TeacherSetter(private val fragment: ClassInfoTimeFragment) : (String) -> Unit {
    override fun invoke(teacher: String) {
        fragment.viewModel.classInfo.teacher.set(teacher)
    }
}
