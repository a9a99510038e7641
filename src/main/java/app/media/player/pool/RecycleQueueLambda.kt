/*
 * Optionally puts a player back into its bin's recycled queue and then always has the pool helper
 * trim that queue with 3.
 */
package app.media.player.pool

import app.media.player.engine.pool.MediaPlayerPoolHelper
import app.media.player.config.formatTransition
import app.media.player.engine.pool.MediaPlayerPoolHelper.MediaPlayerBin
import app.player.video.PageItem
import app.video.uri.PlayerLog

/**
 * recycle decides whether the invoked player is queued; player is only used to build the log text,
 * while the queued item is the argument passed to invoke.
 */
internal class RecycleQueueLambda(
  private val recycle: Boolean,
  private val bin: MediaPlayerBin,
  private val player: PageItem
) : (PageItem) -> Unit {

  override fun invoke(it: PageItem) {
    recycleIfNeeded(it)
  }

  fun recycleIfNeeded(mediaPlayer: PageItem) {
    if (recycle) {
      bin.recycledQueue()
          .offer(mediaPlayer)
      PlayerLog.logInfo(
          "RedVideo_Pool\uD83D\uDCA6", "[RedMediaPlayerPool].tryRecyclerMediaPlayer() " +
          " ${formatTransition(player.dataSource?.getUri())} ${player.identifier} " +
          " tryRecyclerMediaPlayer 放入到 recycledQueue 中"
      )
    }
    PlayerLog.logInfo(
        "RedVideo_Pool\uD83D\uDCA6", "[RedMediaPlayerPool].tryRecyclerMediaPlayer trimMediaPlayerQueue " +
        "recycledQueue-poolSize: ${bin.recycledQueue()
            .size}"
    )
    // Runs even when recycle is false, so the queue is trimmed on every call.
    MediaPlayerPoolHelper.trimQueue(bin.recycledQueue(), 3)
    PlayerLog.logInfo(
        "RedVideo_Pool\uD83D\uDCA6", "[RedMediaPlayerPool].tryRecyclerMediaPlayer" + "mediaPlayerBin: $bin"
    )
  }
}
