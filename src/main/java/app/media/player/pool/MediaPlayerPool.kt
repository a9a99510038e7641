/*
 * Contract for a pool of players keyed by a video data source plus a view hash. Players can be
 * prepared ahead, taken from recycled ones or newly made, looked up, handed back for reuse, and
 * cleared. The take, find and peek calls are marked to run on the main thread.
 */
package app.media.player.pool

import app.player.video.PageItem
import app.media.player.provider.PlayerProvider
import player.source.VideoDataSource
import androidx.annotation.MainThread

interface MediaPlayerPool {

    /**
    准备MediaPlayer
     */
    public fun prepareMediaPlayer(
        dataSource: VideoDataSource,
        mediaPlayerFactory: PlayerProvider<*>? = null
    )

    public fun setPlayerFactory(factory: PlayerProvider<*>)

    /**
     * The factory argument defaults to null, so callers may leave it out.
     */
    @MainThread
    fun takeRecycledOrNewMediaPlayer(
        dataSource: VideoDataSource,
        viewHash: Int,
        mediaPlayerFactory: PlayerProvider<*>? = null
    ): PageItem


    /**
     * 查找指定dataSource + 指定[viewHash]的播放器
     * 在不明确viewHash值的情况下，using 本方法【返回的对象】时，记住进行一次【null指针判断】
     */
    @MainThread
    public fun findPlayer(dataSource: VideoDataSource, viewHash: Int): PageItem?

    @MainThread
    public fun peekPlayer(dataSource: VideoDataSource, viewHash: Int): PageItem?

    public fun recyclePlayer(
        mediaPlayer: PageItem,
        viewHash: Int
    )


    public fun clear()
}
