/*
 * Draws each category as a single TextView whose selected state follows the item's flag, and
 * pushes tapped positions into a subject that the controller reads through itemClicks.
 */
package app.category.favor

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.category.favor.model.ChannelTab
import com.lorvodex.top.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import me.drakeet.multitype.ItemViewBinder

/**
 * One category of the interest grid: its name, highlighted while selected; a tap emits its
 * position.
 */
class InterestItemBinder : ItemViewBinder<ChannelTab, InterestItemBinder.Holder>() {

    /**
     * One subject per binder, shared by every holder it creates; hide() keeps callers from
     * emitting into it.
     */
    private val clicks = PublishSubject.create<Int>()

    fun itemClicks(): Observable<Int> = clicks.hide()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val holder = Holder(inflater.inflate(R.layout.splash_interest_item, parent, false) as TextView)
        // The position is read at tap time through getPosition rather than captured at bind, so it
        // still matches after rows move.
        holder.name.setOnClickListener { clicks.onNext(getPosition(holder)) }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, item: ChannelTab) {
        holder.name.text = item.name
        holder.name.isSelected = item.selected
    }

    class Holder(val name: TextView) : RecyclerView.ViewHolder(name)
}
