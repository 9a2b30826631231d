package com.welsalia.kcb.module.classschedule.add

class ViewModelOCallback constructor(private val viewModel: ClassScheduleAddViewModel) : Function0<Unit> {

    override fun invoke() {
        ClassScheduleAddViewModel.incrementDayOfWeek(viewModel)
    }

}
