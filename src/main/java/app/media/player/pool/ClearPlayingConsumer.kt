/*
 * Ignores the Disposable it receives and sets the pool helper's playing flag to false each time it
 * is called.
 */
package app.media.player.pool

import app.media.player.engine.pool.MediaPlayerPoolHelper
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal object ClearPlayingConsumer : Consumer<Disposable> {

  override fun accept(disposable: Disposable) {
    MediaPlayerPoolHelper.updatePlaying(false)
  }
}
