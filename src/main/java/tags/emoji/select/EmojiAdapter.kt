/*
 * Shows a flat list of RecordListItem entries, where each item's type field picks its row: 0 gives
 * an emoji image, and 1 or any other value gives a title text row. getItemViewType reads the type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder hands off to the emoji or
 * title binder after checking the holder class. Callers fill emojiModelList directly and must
 * notify the adapter themselves. Taps on emoji rows go to onItemClick.
 */
package tags.emoji.select

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.sticker.RecordListItem
import com.lorvodex.tags.library.R
import input.emojifilter.EmojiFilter

class EmojiAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the tapped emoji item. While this is null, taps do nothing.
     */
    var onItemClick: ((RecordListItem) -> Unit)? = null

    /**
     * Callers change this backing list in place, and adapter positions index straight into it.
     */
    val emojiModelList = ArrayList<RecordListItem>()

    class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val emojiTypeText: TextView = itemView.findViewById(R.id.emojiTypeText)
    }

    class EmojiViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val emojiImage: ImageView = itemView.findViewById(R.id.emojiImage)
    }


    override fun getItemCount(): Int = emojiModelList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getOrNull skips binding instead of throwing when the position is past the end of the
        // list.
        emojiModelList.getOrNull(position)?.let {

            // Types other than 0 and 1 reach the empty branch, so their title row is left unbound.
            when (getItemViewType(position)) {
                0 -> {
                    // The is-check means nothing is bound if the holder is of the other class.
                    if (holder is EmojiViewHolder) {
                        bindEmojiHolder(holder, it)
                    }
                }
                1 -> {
                    if (holder is TitleViewHolder) {
                        bindTitleHolder(holder, it)
                    }
                }
                else -> {
                }
            }
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.tags_item_select_emoji, parent, false)
                EmojiViewHolder(view)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.tags_item_select_emoji_title, parent, false)
                TitleViewHolder(view)
            }
            else -> {
                // Unknown view types reuse the title layout, so a holder is still returned.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.tags_item_select_emoji_title, parent, false)
                TitleViewHolder(view)
            }
        }
    }

    // 0 is an emoji item, 1 a type title; missing items count as titles
    override fun getItemViewType(position: Int): Int {
        return emojiModelList.getOrNull(position)?.type ?: 1
    }

    private fun bindEmojiHolder(holder: EmojiViewHolder, bean: RecordListItem) {
        holder.emojiImage.setImageDrawable(
            EmojiFilter.getDrawable(holder.itemView.context, bean.icon)
        )

        // The listener is set again on each bind, so a recycled row reports the item it now shows.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(bean)
        }
    }

    private fun bindTitleHolder(holder: TitleViewHolder, bean: RecordListItem) {
        // Title rows show the item's name, and no click listener is set on them here.
        holder.emojiTypeText.text = bean.name
    }


}
