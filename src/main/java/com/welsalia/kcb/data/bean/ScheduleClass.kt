package com.welsalia.kcb.data.bean

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * 课程信息
 * @param classInfoEntityId  数据库中该课程的 id
 * @param name  课程名称
 * @param bgColor 课程格子颜色
 * @param num 课程起始节数
 * @param count 课程持续节数
 * @param place 上课地点
 * @param teacher 上课老师
 */
data class ScheduleClass(
    var classInfoEntityId: Long? = null,
    var name: ObservableField<String>,
    var bgColor: ObservableField<String>,
    var num: Int,
    var count: Int,
    var place: ObservableField<String>,
    var teacher: ObservableField<String>,
    var icon: ObservableField<String> = ObservableField(),
    val classSignList: MutableList<String> = mutableListOf(),
    val signed: ObservableBoolean = ObservableBoolean(false), //是否已签到
    val select: ObservableBoolean = ObservableBoolean(false), //是否已选择
)
