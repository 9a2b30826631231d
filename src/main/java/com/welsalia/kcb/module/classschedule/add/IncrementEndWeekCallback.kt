package com.welsalia.kcb.module.classschedule.add

class IncrementEndWeekCallback constructor(private val viewModel: ClassScheduleAddViewModel) : Function0<Unit> {

    override fun invoke() {
        ClassScheduleAddViewModel.incrementEndWeek(viewModel)
    }

}
