/*
 * Builds the selectable lists for a class's time: seven weekdays, the schedule's weeks, and four
 * runs of sections for the early, morning, afternoon and evening periods. Each SelectItem starts
 * selected when the class's weekDayList, weekList or classList holds its number. Section numbers
 * run across the whole day through the shared sectionOffset, so the lists depend on Kotlin's
 * top-down property initialization. The binding adapter turns any of these lists into a row of
 * toggle buttons.
 */
package com.welsalia.kcb.module.classinfo.add.time

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import com.welsalia.base.arch.ItemClickListener
import com.welsalia.kcb.R
import com.welsalia.kcb.data.bean.SelectItem
import com.welsalia.kcb.data.db.entity.ClassInfoEntity
import com.welsalia.kcb.data.db.entity.ClassScheduleEntity
import com.welsalia.kcb.databinding.LayoutCommonToggleBtnBinding
import com.welsalia.kcb.module.base.MYBaseViewModel
import app.schedule.ClassScheduleBindings
import schedule.WeekUtils
import util.DensityUtil

class ClassInfoTimeViewModel(app: Application, bundle: Bundle) : MYBaseViewModel(app) {
    /**
     * "class_schedule" must be present; otherwise the !! throws while the view model is being
     * built.
     */
    val classSchedule: ClassScheduleEntity = bundle.getParcelable("class_schedule")!!
    /**
     * Without a class, a fresh entity is tied to the schedule's id, or to 0L when that id is null.
     */
    val classInfo: ClassInfoEntity = bundle.getParcelable("class_info") ?: ClassInfoEntity(classScheduleId = classSchedule.id ?: 0L)

    /**
     * Day i (1 to 7) is labelled weekDayNames[i - 1] and is selected when weekDayList contains i.
     */
    val weekDays = ArrayList<SelectItem>().apply {
        for (i in 1..7) {
            add(
                SelectItem(ClassScheduleBindings.weekDayNames[i - 1]).apply {
                    select.set(classInfo.weekDayList.contains(i))
                }
            )
        }
    }

    val weeks = ArrayList<SelectItem>().apply {
        // If totalWeeks returns less than 1, the range is empty and so is the list.
        for (i in 1..WeekUtils.totalWeeks(classSchedule)) {
            add(
                SelectItem(i.toString()).apply {
                    select.set(classInfo.weekList.contains(i))
                }
            )
        }
    }

    // Number of sections in the periods already listed, so sections are numbered across the whole day
    var sectionOffset = 0

    /**
     * Early sections are labelled "早1", "早2" and so on, and are matched against classList by i
     * alone, because sectionOffset is still 0 here.
     */
    val morningSections = ArrayList<SelectItem>().apply {
        for (i in 1..classSchedule.earlyMorningClassCount.get()) {
            add(
                SelectItem("早$i").apply {
                    select.set(classInfo.classList.contains(i))
                }
            )
        }
        // sectionOffset is declared above these lists and they initialize in this order, so moving
        // any of them shifts the numbering. For example, with 2 early and 4 morning sections, the
        // noon labels run 3 to 6 and the afternoon labels start at 7.
        sectionOffset += classSchedule.earlyMorningClassCount.get()
    }

    val noonSections = ArrayList<SelectItem>().apply {
        for (i in 1..classSchedule.morningClassCount.get()) {
            add(
                SelectItem("${sectionOffset + i}节").apply {
                    select.set(classInfo.classList.contains(sectionOffset + i))
                }
            )
        }
        sectionOffset += classSchedule.morningClassCount.get()
    }

    val afternoonSections = ArrayList<SelectItem>().apply {
        for (i in 1..classSchedule.afternoonClassCount.get()) {
            add(
                SelectItem("${sectionOffset + i}节").apply {
                    select.set(classInfo.classList.contains(sectionOffset + i))
                }
            )
        }
        sectionOffset += classSchedule.afternoonClassCount.get()
    }

    val eveningSections = ArrayList<SelectItem>().apply {
        for (i in 1..classSchedule.eveningClassCount.get()) {
            add(
                SelectItem("${sectionOffset + i}节").apply {
                    select.set(classInfo.classList.contains(sectionOffset + i))
                }
            )
        }
    }

    /**
     * Only weekDays is toggled here, and the !! assumes select never holds null.
     */
    fun toggleSelect(position: Int) {
        weekDays[position].select.set(!weekDays[position].select.get()!!)
    }

    companion object {

        @BindingAdapter("bindClassEditList")
        @JvmStatic
        fun bindClassEditList(linearLayout: LinearLayout, classList: ArrayList<SelectItem>?) {
            // Clearing the row first means rebinding replaces the buttons rather than adding
            // duplicates.
            linearLayout.removeAllViews()
            val marginRight = DensityUtil.dpToPx(8, linearLayout.context)
            val height = DensityUtil.dpToPx(26, linearLayout.context)
            // A null list leaves the row empty.
            classList?.forEach {
                val binding = DataBindingUtil.inflate<LayoutCommonToggleBtnBinding>(
                    LayoutInflater.from(linearLayout.context),
                    R.layout.layout_common_toggle_btn,
                    linearLayout,
                    false
                ).apply {
                    viewModel = it
                    // Each button gets its own SelectItem as its binding model and click target.
                    root.setOnClickListener(ItemClickListener(it, 2))
                }
                // The buttons wrap their width, share a fixed 26dp height, and are spaced by an
                // 8dp right margin.
                linearLayout.addView(
                    binding.root,
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height).apply {
                        setMargins(0, 0, marginRight, 0)
                    }
                )
            }
        }
    }
}
