/*
 * Wraps another VideoPlayerListener so that its callbacks are delivered on the Android main
 * thread. Each override except onRenderStart compares the main Looper with the calling thread's
 * Looper. On the main thread it calls the wrapped listener at once. Otherwise it posts a lambda
 * with the same arguments to the main Handler from ThreadUtils, so delivery happens later, in the
 * order the posts were made. The only state kept is the wrapped listener.
 */
package app.player.mainthread

import android.os.Bundle
import android.os.Looper
import app.player.config.SwitchResult
import app.core.player.scale.ScaleType
import app.player.video.PageItem
import app.player.video.VideoPlayerListener
import app.video.player.VideoEvent
import player.source.VideoDataSource
import app.util.thread.ThreadUtils
import io.reactivex.subjects.PublishSubject
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.PlayerEvent

/**
 * Decorator: every call reaches the public `observer` unchanged in its arguments; only the thread
 * and the moment of delivery can differ.
 */
class MainThreadObserver(val observer: VideoPlayerListener) : VideoPlayerListener {

    override fun onPrepared()  {
        // Looper.myLooper() returns null on a thread that has no Looper, and null never equals the
        // main Looper, so such threads also take the post path.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            // The posted Runnable runs only after this method has returned and the main thread
            // reaches the message, so the caller cannot assume the observer has already seen
            // onPrepared.
            ThreadUtils.instance.mainHandler.post {
                observer.onPrepared()
            }
        } else {
            observer.onPrepared()
        }
    }

    override fun onPausedByUser(
        videoPosition: Long,
        isPauseByUser: Boolean
    )  {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            // videoPosition and isPauseByUser are primitives captured by the lambda, so the
            // observer gets the values as they were when this was called.
            ThreadUtils.instance.mainHandler.post {
                observer.onPausedByUser(videoPosition, isPauseByUser)
            }
        } else {
            observer.onPausedByUser(videoPosition, isPauseByUser)
        }
    }

    override fun onBufferingUpdate(percent: Int) {
        // No coalescing: ten off-thread buffering updates post ten messages, and the observer
        // receives every percent value in order.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            ThreadUtils.instance.mainHandler.post {
                observer.onBufferingUpdate(percent)
            }
        } else {
            observer.onBufferingUpdate(percent)
        }
    }


    override fun onError(
        errorMsg: String,
        what: Int,
        extra: Int
    )  {
        // The error message string and both codes are passed through untouched; no filtering or
        // mapping is done here.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            ThreadUtils.instance.mainHandler.post {
                observer.onError(errorMsg, what, extra)
            }
        } else {
            observer.onError(errorMsg, what, extra)
        }
    }

    override fun onProgress(
        playPosition: Long,
        duration: Long
    )  {
        // A main-thread call runs at once while earlier worker-thread calls may still be queued.
        // For example, progress 5000 posted from a worker, then progress 6000 called on the main
        // thread, reaches the observer as 6000 then 5000.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            ThreadUtils.instance.mainHandler.post {
                observer.onProgress(playPosition, duration)
            }
        } else {
            observer.onProgress(playPosition, duration)
        }
    }

    override fun onPlayerEvent(
        mediaPlayer: IMediaPlayer,
        what: Int,
        args: Bundle?
    )  {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            // The lambda holds references to mediaPlayer and args. The observer reads the Bundle
            // when the message runs, so it sees any changes made to it after this call.
            ThreadUtils.instance.mainHandler.post {
                observer.onPlayerEvent(mediaPlayer, what, args)
            }
        } else {
            observer.onPlayerEvent(mediaPlayer, what, args)
        }
    }

    override fun onPlayCompleted(
        videoPosition: Long,
        duration: Long,
        autoLoop: Boolean,
    )  {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            // autoLoop is forwarded as given; looping decisions are left to the observer.
            ThreadUtils.instance.mainHandler.post {
                observer.onPlayCompleted(videoPosition, duration, autoLoop)
            }
        } else {
            observer.onPlayCompleted(videoPosition, duration, autoLoop)
        }
    }

    override fun onPlaybackStart()  {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            ThreadUtils.instance.mainHandler.post {
                observer.onPlaybackStart()
            }
        } else {
            observer.onPlaybackStart()
        }
    }

    override fun onDataSourceChanged(videoDataSource: VideoDataSource)  {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            ThreadUtils.instance.mainHandler.post {
                observer.onDataSourceChanged(videoDataSource)
            }
        } else {
            observer.onDataSourceChanged(videoDataSource)
        }
    }

    override fun onSeekFinished(
        playPositionBeforeSeek: Long,
        playerPositionAfterSeek: Long,
        duration: Long,
        isManualPaused: Boolean
    )  {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            ThreadUtils.instance.mainHandler.post {
                // The four seek values are captured together, so the posted call keeps the
                // before/after positions of this seek even if another seek follows.
                observer.onSeekFinished(
                    playPositionBeforeSeek,
                    playerPositionAfterSeek,
                    duration,
                    isManualPaused
                )
            }
        } else {
            observer.onSeekFinished(playPositionBeforeSeek, playerPositionAfterSeek, duration, isManualPaused)
        }
    }

    override fun onPreSwitchResult(preSwitchResult: SwitchResult)  {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            ThreadUtils.instance.mainHandler.post {
                observer.onPreSwitchResult(preSwitchResult)
            }
        } else {
            observer.onPreSwitchResult(preSwitchResult)
        }
    }

    override fun onReleaseRequested(
        mediaPlayer: PageItem,
        timeStamp: Long
    )  {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            // timeStamp is the value passed in, not a time taken at delivery, so a delayed
            // main-thread call still carries the request time.
            ThreadUtils.instance.mainHandler.post {
                observer.onReleaseRequested(mediaPlayer, timeStamp)
            }
        } else {
            observer.onReleaseRequested(mediaPlayer, timeStamp)
        }
    }

    override fun onTrafficStatistic(
        isPlaying: Boolean,
        playPosition: Long,
        duration: Long,
        trafficStatisticByteCount: Long
    )  {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            ThreadUtils.instance.mainHandler.post {
                observer.onTrafficStatistic(isPlaying, playPosition, duration, trafficStatisticByteCount)
            }
        } else {
            observer.onTrafficStatistic(isPlaying, playPosition, duration, trafficStatisticByteCount)
        }
    }

    override fun onInfo(
        mp: IMediaPlayer,
        what: Int,
        extra: Int,
        event: PlayerEvent?
    )  {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            // event may be null and is forwarded as null; no default is substituted.
            ThreadUtils.instance.mainHandler.post {
                observer.onInfo(mp, what, extra, event)
            }
        } else {
            observer.onInfo(mp, what, extra, event)
        }
    }

    // Forwarded directly on the calling thread, without switching to the main thread.
    override fun onRenderStart()  {
        // The observer must accept this call on any thread. It can also overtake callbacks still
        // queued from a worker, for example a posted onPrepared that has not run yet.
        observer.onRenderStart()
    }

    override fun onVideoSizeChanged(
        width: Int,
        height: Int,
        sarNum: Int,
        sarDen: Int,
        scaleType: ScaleType
    ) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            // sarNum and sarDen are passed separately; no aspect ratio is computed here.
            ThreadUtils.instance.mainHandler.post {
                observer.onVideoSizeChanged(width, height, sarNum, sarDen, scaleType)
            }
        } else {
            observer.onVideoSizeChanged(width, height, sarNum, sarDen, scaleType)
        }
    }

    override fun onPlayerObtained(prePrepared: Boolean)  {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            // prePrepared is forwarded unchanged on the chosen thread.
            ThreadUtils.instance.mainHandler.post {
                observer.onPlayerObtained(prePrepared)
            }
        } else {
            observer.onPlayerObtained(prePrepared)
        }
    }

    override fun onPositionChanged(duration: Long, time: Long)  {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            // Same thread rule as onProgress, so position updates from mixed threads can arrive
            // out of call order.
            ThreadUtils.instance.mainHandler.post {
                observer.onPositionChanged(duration, time)
            }
        } else {
            observer.onPositionChanged(duration, time)
        }
    }

    override fun onPlayerStopped()  {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            // When called off the main thread, the observer learns of the stop only after earlier
            // queued callbacks have run.
            ThreadUtils.instance.mainHandler.post {
                observer.onPlayerStopped()
            }
        } else {
            observer.onPlayerStopped()
        }
    }

    override fun onBandwidthUpdate(
        isPlaying: Boolean,
        playPosition: Long,
        duration: Long,
        trafficStatisticByteCount: Long
    )  {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            // The arguments match onTrafficStatistic, but they are routed to onBandwidthUpdate on
            // the observer.
            ThreadUtils.instance.mainHandler.post {
                observer.onBandwidthUpdate(
                    isPlaying,
                    playPosition,
                    duration,
                    trafficStatisticByteCount
                )
            }
        } else {
            observer.onBandwidthUpdate(
                isPlaying,
                playPosition,
                duration,
                trafficStatisticByteCount
            )
        }
    }

    override fun onDurationChanged(
        duration: Long,
        time: Long
    )  {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            // duration and time are forwarded in the same order they are received.
            ThreadUtils.instance.mainHandler.post {
                observer.onDurationChanged(duration, time)
            }
        } else {
            observer.onDurationChanged(duration, time)
        }
    }

    override fun subscribeEvents(action: PublishSubject<in VideoEvent>)  {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            // PublishSubject does not replay past items. If the observer subscribes during this
            // call, items emitted before the posted message runs never reach it.
            ThreadUtils.instance.mainHandler.post {
                observer.subscribeEvents(action)
            }
        } else {
            observer.subscribeEvents(action)
        }
    }
}
