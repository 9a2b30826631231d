// Stand-in for the rainy dialog library com.rainy.dialog (not on Maven Central): SweetDialog, a
// dialog fragment, and the options its buttons act on (the code only reads them and dismisses).
package com.rainy.dialog;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SweetDialog extends DialogFragment {

    public static class SweetDialogOptions {
        /** Whether a button press dismisses the dialog. */
        public boolean autoDismiss = true;
        /** Run by the cancel button. */
        public Function0<Unit> onClick;
        /** Run by the confirm button. */
        public Function0<Unit> onConfirm;
    }
}
