/*
 * Click listener that closes the dialog it was built with. The type code picks a switch case, but
 * every case does the same dismiss, including values outside 0 to 2.
 */
package com.welsalia.kcb.module.classschedule.add.baseinfo;

import android.app.Dialog;
import android.view.View;

public final class BaseInfoAltDismissListener implements View.OnClickListener {
    /**
     * Set once in the constructor and read only by onClick to choose a case.
     */
    public final int type;
    public final Dialog dialog;

    public BaseInfoAltDismissListener(Dialog dialog, int type){
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // every type closes the dialog
        switch (type) {
            case 0:
                // A null dialog is allowed; the click then does nothing and returns.
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            case 1:
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            case 2:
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
