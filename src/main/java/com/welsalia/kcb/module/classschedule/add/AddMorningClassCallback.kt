/*
 * No-argument callback that adds one morning class through the view model's conflict-checked
 * increment.
 */
package com.welsalia.kcb.module.classschedule.add

class AddMorningClassCallback constructor(private val viewModel: ClassScheduleAddViewModel) : Function0<Unit> {

    override fun invoke() {
        ClassScheduleAddViewModel.addMorningClass(viewModel)
    }

}
