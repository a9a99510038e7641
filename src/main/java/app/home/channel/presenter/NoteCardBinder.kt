package app.home.channel.presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.entities2.NoteItem
import com.drakeet.multitype.ItemViewBinder
import com.facebook.drawee.view.SimpleDraweeView
import com.telnono.index.R

/**
 * A note of a channel's list: its cover, title, author and likes; a tap hands the note and its
 * position to [onNoteClick].
 */
class NoteCardBinder(private val onNoteClick: (Int, NoteItem) -> Unit) : ItemViewBinder<NoteItem, NoteCardBinder.CardHolder>() {

    class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: SimpleDraweeView = view.findViewById(R.id.noteCover)
        val title: TextView = view.findViewById(R.id.noteTitle)
        val author: TextView = view.findViewById(R.id.noteAuthor)
        val likes: TextView = view.findViewById(R.id.noteLikes)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CardHolder =
        CardHolder(inflater.inflate(R.layout.index_home_note_card, parent, false))

    override fun onBindViewHolder(holder: CardHolder, item: NoteItem) {
        val cover = item.imageList.firstOrNull()?.url ?: item.image.url
        holder.cover.setImageURI(cover)
        // The cover keeps the first image's proportions; a note without sizes gets a square.
        holder.cover.aspectRatio = item.getImageActualRation(0).takeIf { it > 0f }?.let { 1f / it } ?: 1f
        holder.title.text = item.title.ifEmpty { item.desc }
        holder.author.text = item.user.nickname
        holder.likes.text = item.likedCount.toString()
        holder.itemView.setOnClickListener { onNoteClick(holder.bindingAdapterPosition, item) }
    }
}
