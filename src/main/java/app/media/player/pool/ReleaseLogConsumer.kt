/*
 * Logs the URI of the player's data source, read null-safely, and then releases that player, so
 * the entry is written before release runs.
 */
package app.media.player.pool

import app.media.player.config.formatTransition
import app.player.video.PageItem
import app.video.uri.PlayerLog
import io.reactivex.functions.Consumer

internal object ReleaseLogConsumer : Consumer<PageItem> {

  override fun accept(mediaPlayer: PageItem) {
    PlayerLog.logInfo(
        "RedVideo_Pool\uD83D\uDCA6", "[RedMediaPlayerPool] " + " trimMediaPlayerQueue " +
        "release mediaPlayer:${formatTransition(mediaPlayer.dataSource?.getUri())}"
    )
    mediaPlayer.release()
  }
}
