/*
 * Click listener that opens the class-time page from the home fragment to add a new time to the
 * schedule currently shown.
 */
package com.welsalia.base.arch

import android.view.View
import com.welsalia.kcb.module.classinfo.add.time.ClassInfoTimeFragment
import com.welsalia.kcb.module.main.home.HomeFragment

/**
 * 课程详情弹框里"添加上课时间": 打开上课时间页添加一条新的时间
 */
class AddClassTimeClickListener(private val fragment: HomeFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        ClassInfoTimeFragment.launchClassInfoTime(fragment, fragment.viewModel.currentSchedule.value!!, null)
    }
}
