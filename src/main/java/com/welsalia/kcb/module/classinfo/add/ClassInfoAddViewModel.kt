/*
 * Holds the add screen's editing state, built from a Bundle. initClassInfo picks the selected
 * entry, fills classInfoList and then runs its callback, so the list is ready once the callback
 * fires. deletedIdList collects the ids removed by DeleteClassInfoLambda for the saved result.
 */
package com.welsalia.kcb.module.classinfo.add

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.welsalia.kcb.data.bean.ClassInfoIcon
import com.welsalia.kcb.data.bean.ClassInfoIconCategory
import com.welsalia.kcb.data.db.entity.ClassInfoEntity
import com.welsalia.kcb.data.db.entity.ClassScheduleEntity
import com.welsalia.kcb.module.base.MYBaseViewModel

class ClassInfoAddViewModel(
    app: Application,
    bundle: Bundle,
) : MYBaseViewModel(app) {
    val initialClassInfos: ArrayList<ClassInfoEntity>? =
        bundle.getParcelableArrayList<ClassInfoEntity>("class_info_list")
    /**
     * A bundle without "class_schedule" makes this !! throw while the view model is constructed.
     */
    val classSchedule: ClassScheduleEntity = bundle.getParcelable<ClassScheduleEntity>(
        "class_schedule"
    )!!
    /**
     * The selected entry holds the name, colour and icon shared by all time entries.
     */
    val selectedClassInfo = MutableLiveData<ClassInfoEntity>()

    val classInfoList = arrayListOf<ClassInfoEntity>()

    val deletedIdList = arrayListOf<Long>()

    fun initClassInfo(callback: () -> Unit) {
        val initial = initialClassInfos
        if (initial.isNullOrEmpty()) {
            // Without existing entries, start with a new class info that shows a random icon
            val classInfo = ClassInfoEntity()
            classInfo.setRandomIcon()
            selectedClassInfo.value = classInfo
        } else {
            // The main entry becomes selected; the initial list is copied in only when that entry
            // has weeks, otherwise classInfoList stays empty.
            selectedClassInfo.value = initial.first { it.isMainClass }
            if (selectedClassInfo.value!!.weekList.isNotEmpty()) {
                classInfoList.addAll(initial)
            }
        }
        callback()
    }

    /**
     * Picks one of four categories, then one of its 15 icons; since every category has 15, each
     * icon has a 1 in 60 chance, giving names such as "plant_7".
     */
    private fun ClassInfoEntity.setRandomIcon() {
        val range = 1..15
        val categories = listOf(
            ClassInfoIconCategory("食物", ObservableBoolean(true), range.map { ClassInfoIcon("food_$it") }),
            ClassInfoIconCategory("植物", ObservableBoolean(true), range.map { ClassInfoIcon("plant_$it") }),
            ClassInfoIconCategory("动物", ObservableBoolean(true), range.map { ClassInfoIcon("animal_$it") }),
            ClassInfoIconCategory("水果", ObservableBoolean(true), range.map { ClassInfoIcon("fruit_$it") })
        )
        icon.set(categories.random().iconList.random().drawableName)
    }

}
