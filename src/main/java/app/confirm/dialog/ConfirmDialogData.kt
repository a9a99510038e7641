package app.confirm.dialog

/**
 * What a confirm dialog shows (a description, a title and its two buttons' texts) and the user it
 * is about; on confirm the same data goes back to the one who asked.
 */
data class ConfirmDialogData(
    val desc: String,
    val title: String,
    val cancelText: String,
    val confirmText: String,
    val userId: String
)
