package app.ui.alert.arc

/**
 * What a CapaDialog shows: an optional icon, a title and a message (an empty one is hidden), and
 * its buttons in order.
 */
class DialogConfig(
        val title: String = "",
        val message: String = "",
        val buttons: List<DialogButton> = emptyList(),
        val iconRes: Int = CapaDialog.NOT_SET
)
