package app.capa.videoedit

import app.base.capa.player.core.PlayerState
import io.reactivex.Observable

/**
 * The video editor's player, shared by its panels (captions, stickers, filters, music, crop...):
 * they start it over a range, pause and resume it and follow its position (ms).
 */
interface StickerPresenter {
    val playerState: PlayerState

    fun play(params: PlaybackParams)

    fun pause()

    fun resume()

    fun positionObservable(): Observable<Long>

    /** Play from [startTime] (the clip part starts at [trimStartTime]) to [endTime], in ms. */
    data class Range(
        val trimStartTime: Long,
        val startTime: Long = trimStartTime,
        val endTime: Long,
        val loop: Boolean,
    ) {
        companion object {
            @JvmStatic
            fun empty(): Range = Range(trimStartTime = 0L, endTime = 0L, loop = false)
        }
    }


    data class PlaybackParams(val autoPlay: Boolean = false)
}
