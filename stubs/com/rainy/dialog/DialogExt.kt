// Stand-in for the rainy dialog library com.rainy.dialog (not on Maven Central): its top-level
// bindDialog function (Kotlin, because callers import it as a top-level function and pass it a
// lambda with the dialog as receiver).
package com.rainy.dialog

import androidx.databinding.ViewDataBinding

fun <T : ViewDataBinding> bindDialog(setup: CommonBindDialog<T>.() -> Unit): CommonBindDialog<T> =
    DialogHelper.bindDialog(setup)
