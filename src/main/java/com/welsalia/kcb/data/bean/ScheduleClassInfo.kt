package com.welsalia.kcb.data.bean

data class ScheduleClassInfo(
    var num: Int, //第几节课
    var startTime: Int, //上课时间
    var endTime: Int, //下课时间
)
