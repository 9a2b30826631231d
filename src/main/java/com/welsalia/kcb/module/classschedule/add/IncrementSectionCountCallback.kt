package com.welsalia.kcb.module.classschedule.add

class ViewModelNCallback constructor(private val viewModel: ClassScheduleAddViewModel) : Function0<Unit> {

    override fun invoke() {
        ClassScheduleAddViewModel.incrementSectionCount(viewModel)
    }

}
