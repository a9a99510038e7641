/*
 * Plays one track on a `MediaPlayer` subclass. It tracks the current path, a pending seek
 * position, and the paused and released flags. `playMusic` prepares asynchronously, and
 * `onPrepared` then starts playback and seeks to the stored position unless playback was paused in
 * the meantime. If async setup throws `IllegalStateException`, playback falls back to the
 * synchronous `playDirectly`. Buffering start and end are reported to a softly referenced
 * listener, and `isRealPlaying` mirrors that state.
 */
package capa.music.player

import android.media.MediaPlayer
import android.text.TextUtils
import app.capa.commons2.CapaLog
import app.audio.AudioPlayer
import java.io.File
import java.io.IOException
import java.lang.ref.SoftReference

class MusicPlayer(var playingPath: String = "") : MediaPlayer(), MediaPlayer.OnErrorListener,
    MediaPlayer.OnPreparedListener, MediaPlayer.OnInfoListener {

    /**
     * The listener is softly held, so notifications stop silently if it is reclaimed.
     */
    var onBufferedBlock: SoftReference<AudioPlayer.PlayerStateListener>? = null
    public var isRealPlaying = false
    private var isReleased = false
    private var currentPlayPosition = 0
    private var paused = false

    init {
        setOnErrorListener(this)
        setOnPreparedListener(this)
        setOnInfoListener(this)
    }

    private fun notifyBufferingEnd() {
        isRealPlaying = true
        onBufferedBlock?.let { softBufferingEndBlock ->
            softBufferingEndBlock.get()?.onBufferingEnd()
        }
    }

    /**
     * Returning true marks every error as handled, so Android does not go on to call a completion
     * listener.
     */
    override fun onError(mediaPlayer: MediaPlayer?, what: Int, extra: Int) = true

    override fun onInfo(mediaPlayer: MediaPlayer?, what: Int, extra: Int): Boolean {
        if (what == MEDIA_INFO_BUFFERING_START) {
            isRealPlaying = false
            onBufferedBlock?.let { softBufferingBlock ->
                softBufferingBlock.get()?.onBufferingStart()
            }
        } else if (what == MEDIA_INFO_BUFFERING_END) {
            notifyBufferingEnd()
        }
        // Every info event is reported as handled, including ones other than buffering.
        return true
    }

    private fun playDirectly(musicPath: String) {
        try {
            reset()
            setDataSource(musicPath)
            prepare()
            start()
            isRealPlaying = false
        } catch (exception: Exception) {
            // Setup failures here only reach `onError`, which ignores them.
            onError(this, 1, 0)
        }
    }

    public fun hasPlayingPath(): Boolean {
        return playingPath.length > 0
    }

    public fun pausePlayback() {
        if (isPlaying()) {
            pause()
            // Clearing the saved position keeps a later `onPrepared` from seeking.
            currentPlayPosition = 0
        }
        paused = true
    }

    public fun playMusic(musicPath: String, currentPosition: Int) {
        // Accepts existing local files or any path starting with "http", which also matches
        // "https".
        if (!TextUtils.isEmpty(musicPath) && (File(musicPath).exists() || musicPath.startsWith("http"))) {
            playingPath = musicPath
            currentPlayPosition = currentPosition
            try {
                reset()
                setDataSource(musicPath)
                // Playback starts later in `onPrepared`, not here.
                prepareAsync()
                isRealPlaying = false
                isReleased = false
                paused = false
            } catch (exception: IllegalStateException) {
                playDirectly(musicPath)
            } catch (e: IOException) {
                CapaLog.logDebugWithThrowable("PlayMusicError", e.localizedMessage, e)
            } catch (e: IllegalArgumentException) {
                CapaLog.logDebugWithThrowable("PlayMusicError", e.localizedMessage, e)
            }
        }
    }

    public fun switchMusic(newPath: String?) {
        if (newPath == null || newPath.length == 0) {
            return
        }

        // For example, if the track is playing at 30000 ms, that position is carried into
        // `playMusic` and applied by `onPrepared`. If the player is stopped, playback restarts
        // from 0.
        val position = if (isPlaying()) getCurrentPosition() else 0
        if (newPath == playingPath) {
            playMusic(newPath, position)
            val playing = isPlaying()
            if (playing) {
                seekTo(position)
            }
        } else {
            playMusic(newPath, 0)
        }
    }

    /**
     * Prepares synchronously without starting. An empty path is stored and the method returns
     * early.
     */
    @Throws(IOException::class)
    public fun loadMusic(path: String) {
        playingPath = path
        if (path.length == 0) {
            return
        }
        if (isPlaying()) {
            stop()
        }
        reset()
        setDataSource(playingPath)
        prepare()
    }

    override fun isPlaying(): Boolean {
        // The base call throws in invalid states such as after release, and this maps that to
        // false.
        val result = try {
            super.isPlaying()
        } catch (exception: Exception) {
            false
        }
        return result
    }

    public fun releasePlayer() {
        reset()
        this.release()
        isRealPlaying = false
        isReleased = true
        currentPlayPosition = 0
    }

    public fun setVolumePercent(volume: Int) {
        // Maps a 0–100 percentage to the 0.0–1.0 gain, for example 50 becomes 0.5.
        val value = volume / 100f
        try {
            setVolume(value, value)
        } catch (exception: Exception) {
        }
    }

    public fun stopPlayback() {
        // Does nothing after `releasePlayer`.
        if (isReleased) {
            return
        }
        try {
            stop()
            currentPlayPosition = 0
        } catch (exception: IllegalStateException) {
            // If stop is illegal in the current state, the player is reset instead.
            reset()
        }
    }

    override fun start() {
        // Without a path, nothing starts, but the paused flag is still cleared.
        if (hasPlayingPath()) {
            super.start()
            notifyBufferingEnd()
        }
        paused = false
    }

    override fun onPrepared(mediaPlayer: MediaPlayer?) {
        // If `pausePlayback` ran before preparation finished, the prepared track is left
        // unstarted.
        if (paused) {
            return
        }
        if (playingPath.length > 0) {
            start()
            notifyBufferingEnd()
        }
        // The seek is applied after starting, and the position is then cleared so a later prepare
        // does not seek again.
        val position = currentPlayPosition
        if (position != 0) {
            seekTo(position)
            currentPlayPosition = 0
        }
    }
}
