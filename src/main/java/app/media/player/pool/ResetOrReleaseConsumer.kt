/*
 * Resets or releases each player it receives depending on the reset flag, and calls onRecycled on
 * it in both cases after that step.
 */
package app.media.player.pool

import app.media.player.config.formatTransition
import app.player.video.PageItem
import app.video.uri.PlayerLog
import io.reactivex.functions.Consumer

/**
 * The constructor's player only feeds the log text; reset and release act on the mediaPlayer
 * passed to accept.
 */
internal class ResetOrReleaseConsumer(
  private val reset: Boolean,
  private val player: PageItem
) : Consumer<PageItem> {

  override fun accept(mediaPlayer: PageItem) {
    if (reset) {
      PlayerLog.logInfo(
          "RedVideo_Pool\uD83D\uDCA6", "[RedMediaPlayerPool].tryRecyclerMediaPlayer() " +
          " ${formatTransition(player.dataSource?.getUri())} ${player.identifier} " +
          " reset()"
      )
      mediaPlayer.reset()
    } else {
      PlayerLog.logInfo(
          "RedVideo_Pool\uD83D\uDCA6", "[RedMediaPlayerPool].tryRecyclerMediaPlayer() " +
          " ${formatTransition(player.dataSource?.getUri())} ${player.identifier} " +
          " release()"
      )
      mediaPlayer.release()
    }
    mediaPlayer.onRecycled()
  }
}
