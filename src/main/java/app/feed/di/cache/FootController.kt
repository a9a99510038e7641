package app.feed.di.cache

import app.recyclerview.inject.ObservableItemController

/**
 * The footer row of a paged list: it shows each FooterItem its row is bound to.
 */
class FootController : ObservableItemController<FootViewHolder, FootController, FootRouterNode, FooterItem>() {

    override fun applyUpdate(position: () -> Int, data: FooterItem, payloads: Any?) {
        presenter.bindData(data)
    }
}
