package app.media.player.provider

import app.player.video.PageItem

/**
 * Gives each caller a new player.
 */
class DefaultPageFactory : PlayerProvider<PageItem> {

    override fun getPlayer(): PageItem = PageItem()
}
