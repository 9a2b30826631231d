/*
 * Data-binding adapters that turn schedule integer lists into Chinese labels, plus a formatter
 * from minutes to clock time.
 */
package app.schedule

import android.widget.TextView
import androidx.databinding.BindingAdapter

/**
 * 课表页面的绑定工具: 星期名称、时间格式、课程时间的文字
 */
object ClassScheduleBindings {

    /** 星期名称, 下标 0 为星期一 */
    @JvmField
    val weekDayNames = arrayOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")

    /** 一天中的分钟数显示为 HH:mm */
    @JvmStatic
    fun formatMinutes(minutes: Int): String = String.format("%02d:%02d", minutes / 60, minutes % 60)

    @JvmStatic
    @BindingAdapter("weekDayListText")
    fun setWeekDayListText(textView: TextView, weekDayList: List<Int>?) {
        // Values are 1-based weekdays, so [1, 3] becomes 周一 周三. A value outside 1..7 throws
        // ArrayIndexOutOfBoundsException, and a null list clears the text.
        textView.text = weekDayList?.joinToString(" ") { weekDayNames[it - 1] }
    }

    @JvmStatic
    @BindingAdapter("classListText")
    fun setClassListText(textView: TextView, classList: List<Int>?) {
        // joinToString wraps the whole list once: [1, 2] gives 第1,2节, and an empty list gives 第节.
        textView.text = classList?.joinToString(",", "第", "节")
    }

    @JvmStatic
    @BindingAdapter("weekListText")
    fun setWeekListText(textView: TextView, weekList: List<Int>?) {
        textView.text = weekList?.joinToString(",", "第", "周")
    }
}
