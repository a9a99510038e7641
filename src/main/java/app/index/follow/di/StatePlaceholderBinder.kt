/*
 * Builds and fills the placeholder row of the follow feed. onCreateViewHolder inflates the layout
 * and asks for full span, and the Holder looks up its three views once. onBindViewHolder then
 * copies the item's three resource ids into those views and wires the button.
 */
package app.index.follow.di

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.dagger.variantB.state.StatePlaceholderItem
import com.drakeet.multitype.ItemViewBinder
import com.telnono.index.R

/**
 * The follow feed's row when it has no notes: across both columns, the placeholder's image, its
 * line and its button; a tap on the button goes to [onButtonClick].
 */
class StatePlaceholderBinder(private val onButtonClick: (StatePlaceholderItem) -> Unit) :
    ItemViewBinder<StatePlaceholderItem, StatePlaceholderBinder.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.placeholderImage)
        val desc: TextView = view.findViewById(R.id.placeholderDesc)
        val button: TextView = view.findViewById(R.id.placeholderButton)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        // Inflating with the parent but not attaching lets the RecyclerView supply layout params
        // from its layout manager. Only staggered-grid params can take the full-span flag set
        // next.
        val view = inflater.inflate(R.layout.index_follow_feed_placeholder, parent, false)
        (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, item: StatePlaceholderItem) {
        holder.image.setImageResource(item.imageRes)
        holder.desc.setText(item.descRes)
        holder.button.setText(item.buttonRes)
        // The listener is set again on every bind, so a recycled holder reports the item bound
        // last.
        holder.button.setOnClickListener { onButtonClick(item) }
    }
}
