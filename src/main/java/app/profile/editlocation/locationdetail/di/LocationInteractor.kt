/*
 * Wraps the place list view. It installs a vertical LinearLayoutManager with the given adapter,
 * sets the title text when that text is not empty, and exposes throttled clicks on the back image.
 */
package app.profile.editlocation.locationdetail.di

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.controller.ViewWrapper
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.top.profile.R
import com.lorvodex.top.profile.edit.editlocation.locationdetail.EditLocationDetailView
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

/**
 * The place list screen's views: the back button, the title and the list.
 */
class LocationInteractor(view: EditLocationDetailView) : ViewWrapper<EditLocationDetailView>(view) {

    fun setAdapter(adapter: MultiTypeAdapter) {
        val list = view.findViewById<RecyclerView>(R.id.locationDetailList)
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter
    }

    fun setTitle(title: String) {
        // An empty title leaves whatever text the layout already shows.
        if (title.isNotEmpty()) {
            view.findViewById<TextView>(R.id.locationDetailTitle).text = title
        }
    }

    fun backClicks(): Observable<Unit> = view.findViewById<ImageView>(R.id.locationDetailBack).throttleClicks()
}
