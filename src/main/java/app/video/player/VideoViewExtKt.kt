/*
 * Kotlin extension helpers that forward playback control and queries from a RedVideoView to the
 * player returned by getPlayer(). When that is null, queries fall back to defaults (speed 1.0,
 * duration and position 0, not playing), observables complete empty, and commands do nothing.
 */
package app.video.player

import app.video.uri.PlayerLog
import com.lorvodex.redplayer.v2.RedVideoView
import io.reactivex.Observable

val RedVideoView.speed
    get() = getPlayer()?.speed ?: 1.0f

val RedVideoView.videoDuration
    get() = getPlayer()?.videoDuration ?: 0L

val RedVideoView.videoPlayPosition
    get() = getPlayer()?.currentPosition ?: 0L

val RedVideoView.isPlaying
    get() = getPlayer()?.isPlaying ?: false

fun RedVideoView.mute() {
    getPlayer()?.mute()
}

/**
 * An interval of -1 is passed through unchanged to observePlayerPosition.
 */
fun RedVideoView.observeVideoPlayerPosition(interval: Long = -1L): Observable<Long> {
    return getPlayer()?.observePlayerPosition(interval) ?: Observable.empty()
}

fun RedVideoView.observeVideoPlayerState(): Observable<in VideoEvent> {
    return getPlayer()?.observePlayerState() ?: Observable.empty()
}

fun RedVideoView.passivePause() {
    getPlayer()?.passivePause()
}

fun RedVideoView.pause() {
    getPlayer()?.pause()
}

fun RedVideoView.play() {
    getPlayer()?.start()
}

fun RedVideoView.release() {
    // Logs before forwarding, so the release is recorded even when no player is attached.
    PlayerLog.logVerbose("RedVideo_trackApm_releases❌", "RedVideoView.release() RedVideoView.release cased by iRelease")
    getPlayer()?.release()
}

fun RedVideoView.reset(){
    getPlayer()?.reset()
}

fun RedVideoView.seekTo(time: Long) {
    getPlayer()?.seekTo(time)
}

fun RedVideoView.setLoop(isLoop: Boolean) {
    getPlayer()?.looping(isLoop)
}

fun RedVideoView.setSpeed(speed: Float) {
    getPlayer()?.setSpeed(speed)
}

fun RedVideoView.unMute() {
    getPlayer()?.unMute()
}
