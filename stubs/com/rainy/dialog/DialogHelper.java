// Stand-in for the rainy dialog library com.rainy.dialog (not on Maven Central): DialogHelper,
// which makes a CommonBindDialog and runs the caller's setup on it (the caller then shows it).
package com.rainy.dialog;

import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogHelper {

    private DialogHelper() {
    }

    public static <T extends ViewDataBinding> CommonBindDialog<T> bindDialog(
            Function1<? super CommonBindDialog<T>, Unit> setup) {
        CommonBindDialog<T> dialog = new CommonBindDialog<>();
        setup.invoke(dialog);
        return dialog;
    }
}
