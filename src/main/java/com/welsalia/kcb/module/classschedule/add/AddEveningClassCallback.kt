/*
 * No-argument callback that adds one evening class through the view model's conflict-checked
 * increment.
 */
package com.welsalia.kcb.module.classschedule.add

class AddEveningClassCallback constructor(private val viewModel: ClassScheduleAddViewModel) : Function0<Unit> {

    override fun invoke() {
        ClassScheduleAddViewModel.addEveningClass(viewModel)
    }

}
