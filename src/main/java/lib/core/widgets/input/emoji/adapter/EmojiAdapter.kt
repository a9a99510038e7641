/*
 * Shows the recent emoji, then the full list, in one grid. Each cell is an ImageView of fixed
 * height built in code. A click wraps that cell's emoji in an EmojiItem for the handler.
 */
package lib.core.widgets.input.emoji.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.callback2.BeanHandler
import lib.core.widgets.input.emoji.bean.AppProtos

/**
 * The emoji panel's grid: the recent emoji, then all of them, one image each; a click hands the
 * emoji to the handler.
 */
class EmojiAdapter(
    var recents: List<Any>,
    var emojis: List<Any>,
    private val handler: BeanHandler
) : RecyclerView.Adapter<EmojiAdapter.EmojiHolder>() {

    /** The emoji of a clicked cell. */
    class EmojiItem(val emoji: AppProtos)

    class EmojiHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    /**
     * Positions below recents.size read the recents. Later positions index emojis after
     * subtracting that count, so with 3 recents, position 5 is emojis[2]. An item that is not
     * AppProtos fails the cast.
     */
    private fun itemAt(position: Int): AppProtos =
        (if (position < recents.size) recents[position] else emojis[position - recents.size]) as AppProtos

    override fun getItemCount(): Int = recents.size + emojis.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiHolder {
        // 44 dp converted to pixels for the cell height.
        val size = (parent.resources.displayMetrics.density * 44).toInt()
        val image = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
        return EmojiHolder(image)
    }

    override fun onBindViewHolder(holder: EmojiHolder, position: Int) {
        val emoji = itemAt(position)
        holder.image.setImageResource(emoji.resId)
        holder.image.contentDescription = emoji.text
        holder.image.setOnClickListener { handler.handleBean(EmojiItem(emoji)) }
    }
}
