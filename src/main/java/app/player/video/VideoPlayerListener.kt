package app.player.video

import android.os.Bundle
import app.player.config.SwitchResult
import app.video.player.VideoEvent
import player.source.VideoDataSource
import app.media.player.render.ScaleType
import io.reactivex.subjects.Subject
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.PlayerEvent

interface VideoPlayerListener {
    /**
     * prePrepared defaults to false when a caller doesn't say the player was prepared in advance.
     */
    fun onPlayerObtained(prePrepared: Boolean = false)

    /**
     * 播放器创建并且初始化
     */
    fun onPrepared()

    /**
     * 播放进度更新
     * @param playPosition 当前播放位置
     * @param duration 播放时长
     */
    fun onPositionChanged(playPosition: Long, duration: Long)

    /**
     * 播放进度更新
     * @param duration 播放时长
     */
    fun onProgress(duration: Long, time: Long)

    /**
     * 播放码率更新
     * @param isPlaying 当前是否播放
     * @param playPosition 当前播放位置
     * @param duration 播放时长
     * @param trafficStatisticByteCount 播放流量
     */
    fun onBandwidthUpdate(isPlaying: Boolean, playPosition: Long, duration: Long, trafficStatisticByteCount: Long)

    /**
     * Takes the same arguments as onBandwidthUpdate, carrying the traffic byte count with play
     * state and position.
     */
    fun onTrafficStatistic(isPlaying: Boolean, playPosition: Long, duration: Long, trafficStatisticByteCount: Long)

    /**
     * Takes the same (duration, time) pair as onProgress.
     */
    fun onDurationChanged(duration: Long, time: Long)

    /**
     * 播放seek完成
     */
    fun onSeekFinished(playPositionBeforeSeek: Long, playerPositionAfterSeek: Long, duration: Long, isManualPaused: Boolean)

    /**
     * 播放停止
     */
    fun onPlayerStopped()

    /**
     * 视频首帧渲染
     */
    fun onRenderStart()

    /**
     * 播放完成
     * @param autoLoop 是否自动循环播放
     */
    fun onPlayCompleted(videoPosition: Long, duration: Long, autoLoop: Boolean)

    /**
     * 播放开始
     */
    fun onPlaybackStart()

    /**
     * 播放器异常
     * @param errorMsg；异常信息
     */
    fun onError(errorMsg: String, what: Int, extra: Int)

    /**
     * 播放进度缓冲
     * @param percent：缓冲已完成比例 [0, 100]
     */
    fun onBufferingUpdate(percent: Int)

    /**
     * 播放状态信息
     * @param what：信息的类型
     * @param extra：信息的详细描述
     */
    fun onInfo(mp: IMediaPlayer, what: Int, extra: Int, event: PlayerEvent?)

    /**
     * 播放器附带参数的消息
     */
    fun onPlayerMessage(mediaPlayer: IMediaPlayer, what: Int, args: Bundle?)

    /**
     * 调整播放方式
     * @param isPauseByUser true：用户暂停；false：系统暂停
     */
    fun onPausedByUser(videoPosition: Long, isPauseByUser: Boolean)

    /**
     * 播放器将释放回播放器池
     */
    fun onTryReleaseFromPool(mediaPlayer: VideoPlayer, timeStamp: Long = System.currentTimeMillis())

    /**
     * 播放尺寸更新
     * @param width：视频宽度
     * @param height：视频高度
     */
    fun onVideoSizeChanged(width: Int, height: Int, sar_num: Int, sar_den: Int, scaleType: ScaleType)

    /**
     * 切流策略执行结果
     */
    fun onPreSwitchResult(preSwitchResult: SwitchResult)

    /**
     * 播放器数据源更新
     */
    fun onDataSourceChanged(videoDataSource: VideoDataSource)

    /**
     * Events are pushed into the given subject, which takes VideoEvent or any supertype of it.
     */
    fun subscribeEvents(action: Subject<in VideoEvent>)

}
