package com.welsalia.kcb.module.classschedule.add

class ViewModelLCallback constructor(private val viewModel: ClassScheduleAddViewModel) : Function0<Unit> {

    override fun invoke() {
        ClassScheduleAddViewModel.incrementEndWeek(viewModel)
    }

}
