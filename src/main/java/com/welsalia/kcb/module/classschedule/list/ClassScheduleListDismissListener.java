/*
 * Click listener that closes the dialog handed to its constructor. Type 0 and every other type
 * reach the same dismiss call.
 */
package com.welsalia.kcb.module.classschedule.list;

import android.app.Dialog;
import android.view.View;

public final class ClassScheduleListDismissListener implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;

    public ClassScheduleListDismissListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // every type closes the dialog
        switch (type) {
            case 0:
                // With a null dialog the click is ignored without error.
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            default:
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
        }
    }
}
