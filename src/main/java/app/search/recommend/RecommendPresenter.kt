/*
 * Wraps one recommendation row: its throttled clicks become a Unit stream, and binding fills the
 * word text and index image from a SearchHint.
 */
package app.search.recommend

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.core.controller.ViewWrapper
import app.search.model.SearchHint
import com.telnono.search.R
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

class RecommendPresenter(view: View) : ViewWrapper<View>(view) {

    fun itemClicks(): Observable<Unit> = view.throttleClicks()

    /**
     * Both child views are looked up on every bind; indexImage is passed as a drawable resource
     * id.
     */
    @SuppressLint("ResourceType")
    fun bindData(data: SearchHint) {
        (view.findViewById<TextView>(R.id.recommendWord)).text = data.word
        (view.findViewById<ImageView>(R.id.itemIndexImage)).setImageResource(data.indexImage)
    }
}
