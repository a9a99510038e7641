package app.media.player.pool

import app.media.player.engine.pool.MediaPlayerPoolHelper
import app.media.player.provider.DefaultPageFactory
import app.media.player.provider.PlayerProvider
import app.player.video.PageItem
import io.reactivex.Observable
import player.source.VideoDataSource

/**
 * The app's player pool. A view takes a player for a source: the one it holds for that source, one
 * prepared ahead for it, a reset one of the provider's class, or a new one; it gives the player
 * back when it plays another source, and the pool resets it for reuse (3 kept per class, the
 * oldest released) or releases one that failed. One player per class is kept prepared ahead.
 */
object RedMediaPlayerPool : MediaPlayerPool {

    private var playerFactory: PlayerProvider<*> = DefaultPageFactory()

    // The players the views hold.
    private val playing = ArrayList<PageItem>()

    override fun prepareMediaPlayer(dataSource: VideoDataSource, mediaPlayerFactory: PlayerProvider<*>?) {
        if (!MediaPlayerPoolHelper.isPlaying) return
        val provider = mediaPlayerFactory ?: playerFactory
        Observable.just(provider)
            .map(ClassListMapper)
            .filter { it.isPresent }
            .map { it.get() }
            .map(PlayerPairCreator(provider, dataSource))
            .subscribe { PreparedQueueTrimmer(it) }
    }

    override fun setPlayerFactory(factory: PlayerProvider<*>) {
        playerFactory = factory
    }

    override fun takeRecycledOrNewMediaPlayer(
        dataSource: VideoDataSource,
        viewHash: Int,
        mediaPlayerFactory: PlayerProvider<*>?
    ): PageItem {
        ResumeActionLambda(Unit)
        findPlayer(dataSource, viewHash)?.let { return it }
        val provider = mediaPlayerFactory ?: playerFactory
        val player = ClassListMapper.apply(provider).orNull()
            ?.let { MediaPlayerPoolHelper.binFor(it).recycledQueue().poll() }
            ?: provider.getPlayer()
        player.attach(dataSource, viewHash)
        playing += player
        return player
    }

    /**
     * The player the view holds for the source, else one prepared ahead for it (the view's from now).
     */
    override fun findPlayer(dataSource: VideoDataSource, viewHash: Int): PageItem? {
        peekPlayer(dataSource, viewHash)?.let { return it }
        for (bin in MediaPlayerPoolHelper.pool.values) {
            val prepared = bin.preparedQueue().firstOrNull { playsSource(it, dataSource) } ?: continue
            bin.preparedQueue().remove(prepared)
            prepared.attach(dataSource, viewHash)
            playing += prepared
            return prepared
        }
        return null
    }

    override fun peekPlayer(dataSource: VideoDataSource, viewHash: Int): PageItem? {
        playing.removeAll { it.state == PageItem.State.RELEASED }
        return playing.firstOrNull { it.viewHash == viewHash && playsSource(it, dataSource) }
    }

    override fun recyclePlayer(mediaPlayer: PageItem, viewHash: Int) {
        if (mediaPlayer.viewHash != viewHash || !playing.remove(mediaPlayer)) return
        val reusable = mediaPlayer.state != PageItem.State.ERROR && mediaPlayer.state != PageItem.State.RELEASED
        ResetOrReleaseConsumer(reusable, mediaPlayer).accept(mediaPlayer)
        RecycleQueueLambda(reusable, MediaPlayerPoolHelper.binFor(mediaPlayer.javaClass), mediaPlayer)(mediaPlayer)
    }

    /**
     * Releases every player that no view holds, and prepares none ahead until playing resumes.
     */
    override fun clear() {
        Observable.just(MediaPlayerPoolHelper.pool)
            .doOnSubscribe(ClearPlayingConsumer)
            .flatMap(PoolValuesMapper)
            .map(BinReleaseFunction)
            .subscribe()
    }

    private fun playsSource(player: PageItem, dataSource: VideoDataSource) =
        player.dataSource?.getUri() == dataSource.getUri()
}
