/*
 * One click handler whose type code picks the action. The payload and fragment are cast to match
 * that type, so a mismatched pair throws ClassCastException. Type 0 closes a dialog and runs the
 * add page's onSave callback. Type 1 opens the color-and-icon page for a held class-info entity.
 * Every other type applies a SweetDialog's options.
 */
package com.welsalia.kcb.module.classschedule.add

import android.app.Dialog
import android.view.View

import com.welsalia.base.util.IntentBuilder
import com.welsalia.kcb.data.db.entity.ClassInfoEntity
import com.welsalia.kcb.module.base.MYBaseFragment
import com.welsalia.kcb.module.classinfo.add.colorandicon.ClassInfoColorAndIconFragment
import com.welsalia.kcb.module.main.home.HomeFragment
import com.rainy.dialog.SweetDialog

import java.util.concurrent.atomic.AtomicReference

class DialogActionClickListener(
    val payload: Any?,
    val fragment: MYBaseFragment<*, *>,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                (payload as Dialog?)?.dismiss()
                (fragment as ClassScheduleAddFragment).viewModel.onSave?.invoke()
            }

            1 -> {
                val bean = payload as AtomicReference<ClassInfoEntity?>
                val homeFragment = fragment as HomeFragment
                val element = bean.get()
                // An empty reference makes the click do nothing, so no page opens without an
                // entity.
                if (element != null) {
                    val builder = IntentBuilder(homeFragment)
                    // The entity travels under the "class_info" extra, and the opened page is
                    // started with request code 1104.
                    builder.putExtra("class_info", element)
                    builder.requestCode = 1104
                    builder.startFragment(ClassInfoColorAndIconFragment::class.java)
                }
            }

            else -> {
                val opt = payload as SweetDialog.SweetDialogOptions
                (fragment as SweetDialog).apply {
                    // The dialog is dismissed before onConfirm runs, so when autoDismiss is set
                    // the callback always sees a closed dialog.
                    if (opt.autoDismiss) {
                        dialog?.dismiss()
                    }
                    opt.onConfirm?.invoke()
                }
            }

        }
    }

}
