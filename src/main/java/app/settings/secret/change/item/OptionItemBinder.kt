/*
 * Binds each option to a row that shows its name, and collects the taps of every row into one
 * subject that the picker reads through itemClicks.
 */
package app.settings.secret.change.item

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.lorvodex.top.R
import com.lorvodex.top.settings.secret.bean.SecretOption
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * An option row of the picker, the option in force in red; a tap emits its position and option.
 */
class OptionItemBinder : ItemViewBinder<SecretOption, OptionItemBinder.Holder>() {

    /**
     * One subject serves all rows, so a single subscription covers every row and is not affected
     * by holders being recycled.
     */
    private val clicks = PublishSubject.create<Pair<Int, SecretOption>>()

    /**
     * hide() hands out a read-only view, so only the rows can emit into the subject.
     */
    fun itemClicks(): Observable<Pair<Int, SecretOption>> = clicks.hide()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(inflater.inflate(R.layout.settings_secret_option_item, parent, false))

    override fun onBindViewHolder(holder: Holder, item: SecretOption) {
        holder.name.text = item.name
        holder.name.setTextColor(if (item.opened) Color.parseColor("#D0021B") else Color.parseColor("#333333"))
        // The position is read when the tap happens, not at bind time, so it follows later moves;
        // it can be RecyclerView.NO_POSITION (-1) if the row was removed in the meantime.
        holder.itemView.setOnClickListener { clicks.onNext(Pair(holder.adapterPosition, item)) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.secretOptionName)
    }
}
