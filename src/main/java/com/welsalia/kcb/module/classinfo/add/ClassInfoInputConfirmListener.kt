/*
 * Handles the confirm button of a text-input dialog. For kind 0 it writes the typed text into the
 * selected class's name, and for any other kind it hands the text to a string callback. Either way
 * it then dismisses the dialog.
 */
package com.welsalia.kcb.module.classinfo.add

import android.app.Dialog
import android.view.View
import com.welsalia.kcb.databinding.DialogCommonInputBinding

class ClassInfoInputConfirmListener(
    private val target: Any,
    private val binding: DialogCommonInputBinding,
    private val dialog: Dialog?,
    private val kind: Int, // 0 = set the class name on the fragment, otherwise pass the input to a callback
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = target as ClassInfoAddFragment
                // The !! throws if no class is selected, and the text is stored as typed,
                // including an empty string.
                fragment.viewModel.selectedClassInfo.value!!.name.set(binding.editText.text.toString())
                dialog?.dismiss()
            }

            else -> {
                (target as (String) -> Unit)(binding.editText.text.toString())
                dialog?.dismiss()
            }
        }
    }
}
