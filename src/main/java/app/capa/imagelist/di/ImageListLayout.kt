/*
 * Wraps the image list view, gives it a horizontal LinearLayoutManager at construction, and lets
 * callers attach the thumbnail adapter.
 */
package app.capa.imagelist.di

import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvodex.capa.v2.feature.videocover.edit.module.imagefunction.imagelist.ImageListView
import app.core.controller.ViewWrapper

class ImageListLayout(view: ImageListView) : ViewWrapper<ImageListView>(view) {
    init {
        val layoutManager = LinearLayoutManager(view.context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        view.setLayoutManager(layoutManager)
    }

    fun setAdapter(adapter: ImageListAdapter) {
        view.setAdapter(adapter)
    }


}
