/*
 * Shows a RecyclerView list of video transitions and tracks the selection as a transition type
 * rather than a position. Each bind compares the item's type with that selection. A click,
 * replaceTransitions and updateSelectedType each change state and then call notifyDataSetChanged,
 * which rebinds every row.
 */
package capa.videoedit.crop.transition

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.VideoTransition
import com.lorvodex.capa.lib.newcapa.videoedit.data.VideoTransitionType

/**
 * 转场特效列表Adapter
 */
class TransitionListAdapter (
        private var transitions: List<VideoTransition>,
        private var selectedTransitionType: VideoTransitionType
) :
        RecyclerView.Adapter<TransitionViewHolder>() {

    /**
     * The listener runs after the selection has been updated but before the list is refreshed.
     */
    var onItemClickListener: ((transition: VideoTransition) -> Unit)? = null

    override fun onBindViewHolder(holder: TransitionViewHolder, position: Int) {
        val transition = transitions[position]
        // If several items share a type, all of them render as selected.
        var selected = (selectedTransitionType == transition.type)
        holder.bind(transition, selected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransitionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.capa_item_video_edit_transition, parent, false)
        return TransitionViewHolder(view).apply {
            (itemView.setOnClickListener {
                // adapterPosition is -1 (NO_POSITION) when the holder is not bound, and it can go
                // stale after a list swap; the range check ignores both cases.
                val adapterPosition = adapterPosition
                if (adapterPosition >= 0 && adapterPosition < transitions.size) {
                    selectedTransitionType = transitions[adapterPosition].type
                    onItemClickListener?.invoke(transitions[adapterPosition])
                    notifyDataSetChanged()
                }

            })
        }
    }

    override fun getItemCount() = transitions.size


    fun replaceTransitions(list: List<VideoTransition>) {
        // toMutableList copies the list, so later changes the caller makes to its own list do not
        // reach the adapter.
        transitions = list.toMutableList()
        notifyDataSetChanged()
    }


    /**
     * Unlike a click, this does not call onItemClickListener, so a selection set from outside is
     * not echoed back.
     */
    fun updateSelectedType(t: VideoTransitionType) {
        selectedTransitionType = t
        notifyDataSetChanged()
    }


}
