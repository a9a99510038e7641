/*
 * Declares what a page needs: a view state handler and a player factory.
 */
package ui.config

import app.player.video.PageItem
import app.media.player.provider.PlayerProvider
import ui.visibility.ViewStateHandler

interface PageConfig {
    fun viewStateHandler(): ViewStateHandler
    fun pageFactory(): PlayerProvider<out PageItem>
}
