package lib.core.richtext.edit.api

/**
 * Told when an emoticon of a panel is clicked: the panel's view, the emoticon and its position.
 */
fun interface EmoticonClickListener<T> {
    fun onEmoticonClick(view: android.view.View?, emoticon: T?, position: Int)
}
