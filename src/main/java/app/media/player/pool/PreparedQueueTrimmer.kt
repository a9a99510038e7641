/*
 * Stores a newly prepared player in its bin's prepared queue, then has the pool helper trim that
 * queue with 1, logging the size and the bin around the trim.
 */
package app.media.player.pool

import app.media.player.engine.pool.MediaPlayerPoolHelper
import app.media.player.engine.pool.MediaPlayerPoolHelper.MediaPlayerBin
import app.player.video.PageItem
import app.video.uri.PlayerLog

internal object PreparedQueueTrimmer :
    (Pair<MediaPlayerBin, PageItem>) -> Unit {

  override fun invoke(it: Pair<MediaPlayerBin, PageItem>) {
    enqueueAndTrim(it)
  }

  fun enqueueAndTrim(it: Pair<MediaPlayerBin, PageItem>) {
    it.first.preparedQueue()
        .offer(it.second)

    // The size logged here is taken after the offer and before trimQueue runs.
    PlayerLog.logInfo(
        "RedVideo_Pool\uD83D\uDCA6", "[RedMediaPlayerPool].prepareMediaPlayer trimMediaPlayerQueue " +
        "preparedQueue-poolSize: ${it.first.preparedQueue()
            .size}"
    )
    MediaPlayerPoolHelper.trimQueue(
        it.first.preparedQueue(), 1
    )
    PlayerLog.logVerbose(
        "RedVideo_Pool\uD83D\uDCA6", "[RedMediaPlayerPool].tryRecyclerMediaPlayer" + "mediaPlayerBin: ${it.first}"
    )
  }
}
