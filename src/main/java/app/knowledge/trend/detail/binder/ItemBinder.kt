/*
 * Binds a note in a trend list to its row, showing its title and the author's nickname. Throttled
 * row clicks become (adapter position, note) pairs on a PublishSubject, which itemClicksEvent
 * exposes read-only through hide().
 */
package app.knowledge.trend.detail.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.entities2.NoteItem
import app.recyclerview.inject.AccountStatusHolder
import com.drakeet.multitype.ItemViewBinder
import com.lorvodex.top.knowledge.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import xy.utils.ext.throttleClicks

/**
 * 趋势榜中的笔记（标题、作者）；点击发出笔记位置与笔记
 */
class ItemBinder : ItemViewBinder<NoteItem, AccountStatusHolder>() {

    private val itemClicks: PublishSubject<Pair<Int, NoteItem>> = PublishSubject.create()

    fun itemClicksEvent(): Observable<Pair<Int, NoteItem>> = itemClicks.hide()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AccountStatusHolder =
        AccountStatusHolder(inflater.inflate(R.layout.knowledge_trend_item_layout, parent, false))

    override fun onBindViewHolder(holder: AccountStatusHolder, item: NoteItem) {
        holder.itemView.findViewById<TextView>(R.id.knowledgeTrendNoteTitle).text = item.title
        holder.itemView.findViewById<TextView>(R.id.knowledgeTrendNoteAuthor).text = item.user.nickname
        // adapterPosition is read when the click comes, not at bind time, so it gives where the
        // row sits at that moment.
        holder.itemView.throttleClicks()
            .map { Pair(holder.adapterPosition, item) }
            .subscribe(itemClicks)
    }
}
