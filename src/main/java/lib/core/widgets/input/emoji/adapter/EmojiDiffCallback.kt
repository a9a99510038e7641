package lib.core.widgets.input.emoji.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * The difference between two states of the emoji grid (recents followed by all emoji): a cell is
 * the same item when it shows the same emoji in the same section.
 */
class EmojiDiffCallback(
    private val oldRecents: List<Any>,
    private val oldEmojis: List<Any>,
    private val newRecents: List<Any>,
    private val newEmojis: List<Any>
) : DiffUtil.Callback() {

    private fun item(recents: List<Any>, emojis: List<Any>, position: Int): Pair<Boolean, Any> =
        if (position < recents.size) Pair(true, recents[position]) else Pair(false, emojis[position - recents.size])

    override fun getOldListSize(): Int = oldRecents.size + oldEmojis.size

    override fun getNewListSize(): Int = newRecents.size + newEmojis.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        item(oldRecents, oldEmojis, oldItemPosition) == item(newRecents, newEmojis, newItemPosition)

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = true
}
