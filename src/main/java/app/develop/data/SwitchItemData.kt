package app.develop.data

import app.base.HostActivity

/**
 * One row of the developer screen: a switch (title, checked state, what a change does) or, for
 * ItemType.INPUT, a text field with its button (text, hint, what the entered text does).
 */
class SwitchItemData(
    val type: ItemType,
    private val title: String,
    var isChecked: Boolean = false,
    val inputText: String = "",
    val hint: String = "",
    val buttonText: String = "",
    private val checkedAction: (Boolean, HostActivity) -> Unit = { _, _ -> },
    private val inputAction: (String, HostActivity) -> Unit = { _, _ -> }
) {

    fun title(): String = title

    fun checked(): Boolean = isChecked

    fun updateChecked(checked: Boolean) {
        isChecked = checked
    }

    fun onCheckedChanged(checked: Boolean, activity: HostActivity) = checkedAction(checked, activity)

    fun onInput(text: String, activity: HostActivity) = inputAction(text, activity)
}
