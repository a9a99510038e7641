package app.like.view

import app.recyclerview.inject.ObservableItemController

/** Controller of the description row: each update binds its text. */
class DescItemController : ObservableItemController<DescItemViewHolder, DescItemController, DescItemRouter, DescItemData>() {

    override fun applyUpdate(position: () -> Int, data: DescItemData, payloads: Any?) {
        presenter.bindData(data)
    }
}
