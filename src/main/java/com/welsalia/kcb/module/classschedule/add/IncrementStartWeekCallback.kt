package com.welsalia.kcb.module.classschedule.add

class ViewModelMCallback constructor(private val viewModel: ClassScheduleAddViewModel) : Function0<Unit> {

    override fun invoke() {
        ClassScheduleAddViewModel.incrementStartWeek(viewModel)
    }

}
