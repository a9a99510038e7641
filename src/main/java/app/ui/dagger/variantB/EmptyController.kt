package app.ui.dagger.variantB

import app.recyclerview.inject.ObservableItemController

/**
 * Controller of the empty item: each update binds the item's data to its view.
 */
class EmptyController : ObservableItemController<EmptyViewHolder, EmptyController, EmptyRouter, EmptyData>() {

    override fun applyUpdate(position: () -> Int, data: EmptyData, payloads: Any?) {
        presenter.bindData(data)
    }
}
