/*
 * Click handler for two unrelated actions, chosen by type. Type 0 needs a Dialog payload and a
 * ClassScheduleAddFragment, and leaves the page without saving. Any other type needs a
 * ScheduleClass and a HomeFragment, and launches AddClassSignLambda for that entry.
 */
package com.welsalia.kcb.module.classschedule.add

import android.app.Dialog
import android.view.View

import com.welsalia.kcb.data.bean.ScheduleClass
import com.welsalia.kcb.module.base.MYBaseFragment
import com.welsalia.kcb.module.main.home.AddClassSignLambda
import com.welsalia.kcb.module.main.home.HomeFragment

import kotlinx.coroutines.launch

import logging.AppLogger

class ScheduleClickListener(val payload: Any?, val fragment: MYBaseFragment<*, *>, val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                (payload as Dialog?)?.dismiss()
                (fragment as ClassScheduleAddFragment).apply {
                    // Leave the page without a result
                    val activity = activity
                    // Result code 0 is set and the activity finished only when it is attached and
                    // not already closing; otherwise the click is just logged.
                    if (activity != null && !activity.isFinishing) {
                        activity.setResult(0)
                        activity.finish()
                    } else {
                        AppLogger.instance.log("IntentUtils activity is null or is finishing")
                    }
                }
            }

            else -> {
                val bean = payload as ScheduleClass
                val homeFragment = fragment as HomeFragment
                // The flag is checked and then set before launching, so repeat clicks on one entry
                // start the coroutine once. Nothing here resets it.
                if (!bean.signed.get()) {
                    bean.signed.set(true)
                    homeFragment.launch(block = AddClassSignLambda(homeFragment))
                }
            }

        }
    }

}
