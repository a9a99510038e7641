package lib.core.widgets.input.emoji.bean

/**
 * One emoji of the panel: the text it is typed as ("[name]", which EmojiHandler turns into its
 * image) and its image.
 */
data class AppProtos(val text: String, val resId: Int)
