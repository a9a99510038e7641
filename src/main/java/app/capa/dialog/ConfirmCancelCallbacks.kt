/*
 * Holds a required confirm action and an optional cancel action, each of which can be read or
 * replaced after construction.
 */
package app.capa.dialog

class ConfirmCancelCallbacks(
    private var onBtnConfirmClick: () -> Unit,
    private var onBtnCancelClick: (() -> Unit)? = null
) {
    /**
     * Returns null when no cancel action was given or it was cleared.
     */
    fun getOnBtnCancelClick(): (() -> Unit)? {
        return onBtnCancelClick
    }

    fun getOnBtnConfirmClick(): () -> Unit {
        return onBtnConfirmClick
    }

    fun setOnBtnCancelClick(value: (() -> Unit)?) {
        onBtnCancelClick = value
    }

    fun setOnBtnConfirmClick(value: () -> Unit) {
        onBtnConfirmClick = value
    }
}
