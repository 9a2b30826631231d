/*
 * No-argument callback that adds one early-morning class through the view model's conflict-checked
 * increment.
 */
package com.welsalia.kcb.module.classschedule.add

class AddEarlyMorningClassCallback constructor(private val viewModel: ClassScheduleAddViewModel) : Function0<Unit> {

    override fun invoke() {
        ClassScheduleAddViewModel.addEarlyMorningClass(viewModel)
    }

}
