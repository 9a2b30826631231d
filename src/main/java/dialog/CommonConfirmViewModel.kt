/*
 * Carries the texts of a confirm dialog and routes its two clicks to open hooks that do nothing
 * unless a subclass overrides them.
 */
package dialog

/**
 * 通用确认弹窗（ahzy_dialog_common_confirm）的内容与按钮动作
 */
open class CommonConfirmViewModel(
    val title: String?,
    val message: String?,
    val negativeText: String?,
    val positiveText: String?
) {
    open val negativeColor: Int? = null

    open val positiveColor: Int? = null

    fun onNegativeClick() {
        cancelAction()
    }

    fun onPositiveClick() {
        confirmAction()
    }

    open fun cancelAction() {}

    open fun confirmAction() {}
}
