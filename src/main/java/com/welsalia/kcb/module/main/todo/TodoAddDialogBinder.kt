package com.welsalia.kcb.module.main.todo

import android.app.Dialog
import com.welsalia.base.arch.ItemClickListener
import com.welsalia.kcb.databinding.DialogTodoAddBinding
import com.welsalia.kcb.module.classinfo.add.ClassInfoDismissListener
import com.welsalia.kcb.module.main.home.HomeClickListener
import com.rainy.dialog.CommonBindDialog
import java.util.Calendar

/**
 * Fills the add-todo dialog with the currently selected date of the [fragment]
 * and wires up its calendar and buttons.
 */
class TodoAddDialogBinder(
    private val fragment: TodoFragment,
    private val bindDialog: CommonBindDialog<DialogTodoAddBinding>,
) : (DialogTodoAddBinding, Dialog) -> Unit {
    override fun invoke(binding: DialogTodoAddBinding, dialog: Dialog) {
        val c = Calendar.getInstance()
        // The selected time must already hold a value; a null value throws here through !!.
        c.timeInMillis = fragment.viewModel.selectedTime.value!!
        val tempYear = c[Calendar.YEAR]
        // Calendar months start at 0, so 1 is added: March is stored as 2 and becomes 3, the
        // 1-based month passed to scrollToCalendar.
        val tempMonth = c[Calendar.MONTH] + 1
        val tempDay = c[Calendar.DAY_OF_MONTH]
        binding.calendarView.scrollToCalendar(tempYear, tempMonth, tempDay)
        binding.month.text = StringBuilder().apply {
            append(tempYear)
            append("·")
            // Months below 10 get a leading zero, so month 3 shows as "03" after the year and the
            // dot.
            append(if (tempMonth < 10) "0$tempMonth" else tempMonth)
        }
        binding.timeBtn.text = StringBuilder().apply {
            append(tempYear)
            append("年")
            append(if (tempMonth < 10) "0$tempMonth" else tempMonth)
            append("月")
            append(if (tempDay < 10) "0$tempDay" else tempDay)
            append("日")
        }
        binding.calendarView.setOnMonthChangeListener { year, month ->
            binding.month.text = StringBuilder().apply {
                append(year)
                append("·")
                // The month from the listener is used as given, with the same zero padding.
                append(if (month < 10) "0$month" else month)
            }
        }
        binding.calendarView.setOnCalendarSelectListener(TodoAddCalendarListener(binding))
        binding.setOnClickCancel(ClassInfoDismissListener(dialog, 3))
        binding.setOnClickConfirm(
            TodoAddClickListener(
                binding,
                bindDialog,
                fragment,
                dialog,
            )
        )
        binding.setOnClickPreMonth(ItemClickListener(binding, 3))
        binding.setOnClickNextMonth(com.welsalia.kcb.module.main.home.TodoAddClickListener(binding, 1))
        binding.setOnClickSelectMinutes(HomeClickListener(fragment, binding, 1))
    }
}
