/*
 * Dispatches a dialog button click by actionType, casting the two untyped arguments to what each
 * branch expects. The pairs are a callback plus a dialog, a home fragment plus the class to
 * rename, or sweet-dialog options plus that dialog.
 */
package com.welsalia.kcb.module.classinfo.add

import android.app.Dialog
import android.view.View
import com.welsalia.kcb.data.bean.ScheduleClass
import com.welsalia.kcb.module.main.home.ClassNameInputDialogSetup
import com.welsalia.kcb.module.main.home.HomeFragment
import com.welsalia.kcb.module.main.home.RenameClassCallback
import com.rainy.dialog.SweetDialog
import com.rainy.dialog.bindDialog

class DialogActionListener(
    private val actionType: Int, // 0 = run callback and dismiss, 1 = rename class, otherwise sweet dialog button
    private val firstArg: Any?,
    private val secondArg: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                // For type 0, firstArg must be a no-argument function and secondArg a Dialog or
                // null, and the callback runs before the dismissal.
                val callback = firstArg as () -> Unit
                val dialog = secondArg as Dialog?
                callback.invoke()
                dialog?.dismiss()
            }

            1 -> {
                val homeFragment = firstArg as HomeFragment
                // This throws if the class name is null. Otherwise the name prefills the rename
                // input dialog shown over the home fragment.
                val className = (secondArg as ScheduleClass).name.get()!!
                bindDialog(ClassNameInputDialogSetup(className, RenameClassCallback(homeFragment))).show(homeFragment)
            }

            else -> {
                val options = firstArg as SweetDialog.SweetDialogOptions
                val sDialog = secondArg as SweetDialog
                // The dialog is dismissed only when autoDismiss is set, and always before the
                // option's click handler runs.
                if (options.autoDismiss) {
                    sDialog.dialog?.dismiss()
                }
                options.onClick?.invoke()
            }
        }
    }
}
