/*
 * Gives the controller access to the interaction list's view. It sets up the list with a vertical
 * LinearLayoutManager and the given adapter, sets the title, and turns near-end scrolling and back
 * taps into observables.
 */
package app.message.interact

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.controller.ViewWrapper
import com.drakeet.multitype.MultiTypeAdapter
import com.telnono.message.R
import com.telnono.message.interact.InteractMsgView
import fresco.extensions.loadMore
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

class InteractPresenter(view: InteractMsgView) : ViewWrapper<InteractMsgView>(view) {

    /**
     * The RecyclerView is looked up by id on every access rather than cached.
     */
    private val list: RecyclerView
        get() = view.findViewById(R.id.interactMsgList)

    fun bindAdapter(adapter: MultiTypeAdapter) {
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter
    }

    fun setTitle(title: String) {
        view.findViewById<TextView>(R.id.interactMsgTitle).text = title
    }

    /**
     * isFinish is passed through unchanged as loadMore's loadFinish.
     */
    fun loadMoreEvents(isFinish: () -> Boolean): Observable<Unit> = list.loadMore(loadFinish = isFinish)

    fun backClicks() = view.findViewById<android.view.View>(R.id.interactMsgBack).throttleClicks()
}
