package capa.videoedit.crop.transition

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.controller.ViewWrapper
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.VideoTransition
import com.lorvodex.capa.lib.newcapa.videoedit.data.VideoTransitionType
import com.lorvodex.capa.v2.feature.videoedit.modules.crop.transition.TransitionView
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

/**
 * The transition part's view: the list of transitions (one marked as the clip's) and its done button.
 */
class TransitionPresenter(view: TransitionView) : ViewWrapper<TransitionView>(view) {

    private val list: RecyclerView = view.findViewById(R.id.transitionListView)

    /** Lists [transitions] with [selected] marked; a tap marks the tapped one and hands it to [onPick]. */
    fun showTransitions(transitions: List<VideoTransition>, selected: VideoTransitionType, onPick: (VideoTransition) -> Unit) {
        val adapter = list.adapter as? TransitionListAdapter
            ?: TransitionListAdapter(transitions, selected).also {
                list.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
                list.adapter = it
            }
        adapter.replaceTransitions(transitions)
        adapter.updateSelectedType(selected)
        adapter.onItemClickListener = onPick
    }

    fun doneClicks(): Observable<Unit> = view.findViewById<TextView>(R.id.doneTransitionBtn).throttleClicks()
}
