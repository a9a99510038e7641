/*
 * Wraps the text style list view, looks up its RecyclerView once when constructed, and lays it out
 * as one horizontal, non-reversed row. The owner then hands in the style adapter through
 * setAdapter.
 */
package capa.cover.edit.textstyle.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.controller.ViewWrapper
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videocover.edit.module.imagefunction.textstyle.TextStyleListView

/**
 * The text style list's view: one horizontal row of styles.
 */
class TextStylePresenter(view: TextStyleListView) : ViewWrapper<TextStyleListView>(view) {

    val textView: TextStyleListView
        get() = view

    /**
     * The view must contain textStyleList, or construction fails here.
     */
    val styleListView: RecyclerView = view.findViewById(R.id.textStyleList)

    /**
     * Runs after styleListView is assigned, since Kotlin initialises in declaration order.
     */
    init {
        styleListView.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun setAdapter(adapter: TextStyleAdapterV2) {
        styleListView.adapter = adapter
    }
}
