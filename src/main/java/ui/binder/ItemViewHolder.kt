package ui.binder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.snap.adapter.CompositeViewHolder

/**
 * A list row's holder. A row built from item components also keeps their composite holder, and
 * each holder carries the state that its composite hands down before a bind.
 */
open class ItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    var compositeHolder: CompositeViewHolder? = null

    private var state: Any? = null

    open fun applyState(state: Any?) {
        this.state = state
    }

    fun currentState(): Any? = state
}
