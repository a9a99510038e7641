/*
 * Supplies PageItem players; out variance lets a subtype's provider stand where a PageItem
 * provider is expected.
 */
package app.media.player.provider

import app.player.video.PageItem

interface PlayerProvider<out M : PageItem> {

    fun getPlayer(): M
}
