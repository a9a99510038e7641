/*
 * Turns the pool map into an Observable emitting each MediaPlayerBin, one per PageItem class key;
 * an empty map gives one that just completes.
 */
package app.media.player.pool

import app.media.player.engine.pool.MediaPlayerPoolHelper.MediaPlayerBin
import app.player.video.PageItem
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.toObservable

internal object PoolValuesMapper :
    Function<HashMap<Class<out PageItem>, MediaPlayerBin>, Observable<MediaPlayerBin>> {

  override fun apply(pool: HashMap<Class<out PageItem>, MediaPlayerBin>): Observable<MediaPlayerBin> {
    return pool.values
        .toObservable()
  }
}
