/*
 * Wraps the develop view. The constructor gives the developList RecyclerView a vertical
 * LinearLayoutManager. bindAdapter attaches an adapter to that same list, looking it up again by
 * id. backClicks turns backBtn taps into a throttled click stream.
 */
package app.develop

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.controller.ViewWrapper
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.top.R
import com.lorvodex.top.debug.DevelopView
import xy.utils.ext.throttleClicks

class DevelopPresenter(view: DevelopView) : ViewWrapper<DevelopView>(view) {

    init {
        view.findViewById<RecyclerView>(R.id.developList).run {
            layoutManager = LinearLayoutManager(view.context)
        }
    }

    fun bindAdapter(adapter: MultiTypeAdapter) {
        view.findViewById<RecyclerView>(R.id.developList).adapter = adapter
    }

    fun backClicks() = view.findViewById<ImageView>(R.id.backBtn).throttleClicks()
}
