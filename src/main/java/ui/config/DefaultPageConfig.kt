/*
 * Supplies page settings from constructor arguments, substituting a default view state handler or
 * page factory whenever the matching argument is null.
 */
package ui.config

import app.player.video.PageItem
import app.media.player.provider.DefaultPageFactory
import app.media.player.provider.PlayerProvider
import app.media.render.RenderSurface
import app.media.render.provider.RenderSurfaceProvider
import ui.visibility.DefaultViewStateHandler
import ui.visibility.ViewStateHandler

open class DefaultPageConfig(
    private val rvFactory: RenderSurfaceProvider<out RenderSurface>? = null,
    private val mpFactory: PlayerProvider<out PageItem>? = null,
    private val viewStateHandler: ViewStateHandler? = null
) : PageConfig {

    /**
     * Without a passed handler, each call creates a new DefaultViewStateHandler instance.
     */
    override fun viewStateHandler(): ViewStateHandler =
        viewStateHandler ?: DefaultViewStateHandler()

    /**
     * Likewise builds a new DefaultPageFactory on each call.
     */
    override fun pageFactory(): PlayerProvider<out PageItem> =
        mpFactory ?: DefaultPageFactory()
}
