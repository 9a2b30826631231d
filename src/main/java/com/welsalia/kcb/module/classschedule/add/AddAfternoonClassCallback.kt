/*
 * No-argument callback that adds one afternoon class through the view model's conflict-checked
 * increment.
 */
package com.welsalia.kcb.module.classschedule.add

class AddAfternoonClassCallback constructor(private val viewModel: ClassScheduleAddViewModel) : Function0<Unit> {

    override fun invoke() {
        ClassScheduleAddViewModel.addAfternoonClass(viewModel)
    }

}
