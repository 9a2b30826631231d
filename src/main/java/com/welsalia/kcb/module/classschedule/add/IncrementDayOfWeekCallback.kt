package com.welsalia.kcb.module.classschedule.add

class IncrementDayOfWeekCallback constructor(private val viewModel: ClassScheduleAddViewModel) : Function0<Unit> {

    override fun invoke() {
        ClassScheduleAddViewModel.incrementDayOfWeek(viewModel)
    }

}
