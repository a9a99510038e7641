/*
 * Binds privacy switch rows: the title and the name of the first opened option, with taps pushed
 * to itemClicks. A DESC payload rebinds only that name.
 */
package app.settings.secret

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.lorvodex.top.R
import com.lorvodex.top.settings.secret.bean.SecretItem
import io.reactivex.subjects.PublishSubject

/**
 * A privacy switch row: its title and the name of the option in force; a tap emits the row's
 * position and item.
 */
class SecretItemBinder : ItemViewBinder<SecretItem, SecretItemBinder.Holder>() {

    /**
     * Emits (adapter position, item) for each tap; subscribers see only taps made after they
     * subscribe.
     */
    val itemClicks: PublishSubject<Pair<Int, SecretItem>> = PublishSubject.create()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(inflater.inflate(R.layout.settings_secret_item, parent, false))

    override fun onBindViewHolder(holder: Holder, item: SecretItem) {
        holder.title.text = item.title
        bindDesc(holder, item)
        // The position is read at tap time, so it reflects moves since binding; each full bind
        // replaces the listener.
        holder.itemView.setOnClickListener { itemClicks.onNext(Pair(holder.adapterPosition, item)) }
    }

    override fun onBindViewHolder(holder: Holder, item: SecretItem, payloads: List<Any>) {
        // Any payload list without DESC, including an empty one, falls back to a full bind.
        if (payloads.contains(SecretItemPayload.DESC)) {
            bindDesc(holder, item)
        } else {
            onBindViewHolder(holder, item)
        }
    }

    private fun bindDesc(holder: Holder, item: SecretItem) {
        // Shows an empty text when no option is opened.
        holder.desc.text = item.options.firstOrNull { it.opened }?.name ?: ""
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.secretTitle)
        val desc: TextView = view.findViewById(R.id.secretDesc)
    }
}
