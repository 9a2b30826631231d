/*
 * Click listener shared by date-select dialogs and list adapters, with mode choosing the branch
 * and arg1 to arg3 holding untyped inputs. For the date modes, arg1 is a Long callback, arg2 the
 * date-select binding and arg3 the dialog. The otherwise branch takes an adapter, the item and a
 * view holder. Date branches convert the wheel's selection into millis and dismiss the dialog
 * after calling back.
 */
package com.welsalia.kcb.module.classschedule.add.baseinfo

import android.app.Dialog
import android.view.View
import com.welsalia.base.arch.list.adapter.BaseAdapter
import com.welsalia.base.arch.list.adapter.BaseViewHolder
import com.welsalia.kcb.databinding.DialogCommonDateSelectBinding
import util.clearTime
import java.util.Calendar

// mode 0 and 1: date picker confirm, otherwise: adapter item click
internal class PickerClickListener : View.OnClickListener {

    constructor(mode: Int, arg1: Any?, arg2: Any?, arg3: Any?) {
        this.mode = mode
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
    }


    @JvmField
    val arg1: Any?
    @JvmField
    val arg2: Any?
    @JvmField
    val arg3: Any?
    @JvmField
    val mode: Int
    override fun onClick(clickedView: View?) {
        when(mode){
            // Calendar months count from zero, so the wheel's month is reduced by one: a selected
            // month of 3 becomes 2, which is March.
            0 -> {
                (arg2 as DialogCommonDateSelectBinding).also { binding ->
                    (arg3 as Dialog?).also { dialog ->
                        @Suppress("UNCHECKED_CAST")
                        (arg1 as Function1<Long, Unit>).invoke((binding.dateWheelLayout).let { dateWheelLayout ->
                            Calendar.getInstance().apply {
                                set(
                                    dateWheelLayout.selectedYear,
                                    dateWheelLayout.selectedMonth - 1,
                                    dateWheelLayout.selectedDay
                                )
                                clearTime()
                            }.timeInMillis
                        })
                        dialog?.dismiss()
                    }
                }
            }
            // Same conversion and dismissal as mode 0.
            1 -> {
                (arg2 as DialogCommonDateSelectBinding).also { binding ->
                    (arg3 as Dialog?).also { dialog ->
                        @Suppress("UNCHECKED_CAST")
                        (arg1 as Function1<Long, Unit>).invoke((binding.dateWheelLayout).let { dateWheelLayout ->
                            Calendar.getInstance().apply {
                                set(
                                    dateWheelLayout.selectedYear,
                                    dateWheelLayout.selectedMonth - 1,
                                    dateWheelLayout.selectedDay
                                )
                                clearTime()
                            }.timeInMillis
                        })
                        dialog?.dismiss()
                    }
                }
            }
            else -> {
                // Unchecked casts: arg1 must be a BaseAdapter and arg3 a BaseViewHolder, or the
                // click throws.
                val adapter = arg1 as BaseAdapter<Any?, *>
                val holder = arg3 as BaseViewHolder<*>
                // Nothing happens when the adapter has no click listener; otherwise clickedView
                // must be non-null for the !! below.
                adapter.getClickListener()?.let { listener ->
                    val view = clickedView!!
                    holder.adapterPosition
                    // The clicked view is passed twice, with arg2 as the item.
                    listener.onItemClick(view, view, arg2)
                }
            }

        }
    }

}
