package capa.videoedit.crop.transition

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.VideoTransition

/** One row of the transition list: the transition's icon and name, selected when it is the clip's. */
class TransitionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(transition: VideoTransition, selected: Boolean) {
        itemView.findViewById<ImageView>(R.id.transitionIcon).setImageResource(transition.iconRes)
        itemView.findViewById<TextView>(R.id.transitionName).text = transition.name
        itemView.isSelected = selected
    }
}
