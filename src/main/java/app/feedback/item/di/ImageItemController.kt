/*
 * Binds an ImageItem to its presenter and reports clicks on it. applyUpdate keeps the latest item
 * and position source, and onAttach sends each click to the shared subject as a (position, item)
 * pair.
 */
package app.feedback.item.di

import android.os.Bundle
import app.feedback.di.model.ImageItem
import app.recyclerview.inject.ObservableItemController
import io.reactivex.subjects.Subject
import javax.inject.Inject

class ImageItemController : ObservableItemController<BannerImageHolder, ImageItemController, ImageItemHolder, ImageItem>() {

    @Inject
    lateinit var imageClickSubject: Subject<Pair<Int, ImageItem>>

    private var item = ImageItem("", "")

    // -1 until the item has been bound to a position
    private var positionProvider: () -> Int = { -1 }

    /**
     * Position is kept as a function, so a click reads the position at click time, not at bind
     * time.
     */
    override fun applyUpdate(position: () -> Int, data: ImageItem, payloads: Any?) {
        positionProvider = position
        item = data
        presenter.bindImage(data)
    }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // The map reads the fields on each click, so clicks after a rebind carry the new item. A
        // click before any update reports position -1.
        presenter.clicks().map { positionProvider() to item }.subscribe(imageClickSubject)
    }
}
