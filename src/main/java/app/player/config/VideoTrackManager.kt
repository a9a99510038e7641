/*
 * Records playback analytics for one video item in two models: a PlaybackState for positions and
 * start time, and a PlayerState for player timing, network and decoder metrics. startTrack builds
 * both models, and startTrackWithUrl replaces the PlayerState once the URL is known. After that,
 * player info events, native ijkplayer callbacks and pause or seek calls fill in timestamps and
 * positions. Start, stop and end segments go to mOnVideoEventTrackListener. uploadAndReset sends
 * the finished PlayerState on PlayerExecutor and clears the model and FPS samples for the next
 * item.
 */
package app.player.config

import android.os.Bundle
import app.establish.VideoEstablishReporter
import app.video.convert.RedVideoData
import app.video.convert.VideoEvent
import app.video.convert.toTrackModel
import app.video.uri.PlayerExecutor
import app.video.uri.PlayerFeatures
import app.video.uri.VideoUtils
import app.video.uri.getVideoFileFps
import app.video.uri.logDebug
import app.video.uri.logInfo
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import video.player.api.PlayerConfig
import video.player.api.PlayerInfoCode
import video.player.api.PlayerListener

internal class VideoTrackManager : PlayerListener {
    private val logTag = "RedVideo_TrackManager"
    /**
     * Set by outside callers and reset to 0 by startTrack. Reports divide it by 1000 and truncate,
     * so 15800 is reported as 15, while reportTrackEnd compares the raw value with positions.
     */
    var mTrackAVDuration: Long = 0
    private var videoTrackModel: PlaybackState? = null
    private var playerTrackModel: PlayerState? = null
    var mOnVideoEventTrackListener: PlayerSettings? = null
    /**
     * The flag is copied as 1 or 0 only into the PlayerState that exists at assignment time. A
     * model built later by createPlayerTrackModel does not get it.
     */
    var hasPreload = false
        set(value) {
            field = value
            playerTrackModel?.hasPreload = if (value) 1 else 0
        }
    /**
     * Callers add samples here; uploadAndReset averages them into the report and then clears both
     * lists.
     */
    val decodeFpsList = mutableListOf<Float>()
    val renderFpsList = mutableListOf<Float>()

    fun onUserPause(currentPosition: Long, pauseByUser: Boolean, start: Long) {
        logInfo("RedVideo_video_track_stop\uFE0F\uD83C\uDD7F\uFE0F", "VideoTrackManger  ${formatTransition(videoTrackModel)} trackVideoStop for user trackPause")
        // The stop segment must be reported before the position is stored. trackVideoStop sets
        // currentPosition to -1 when it reports, and the next call overwrites that with the real
        // position.
        trackVideoStop(currentPosition)
        updateTrackPosition(currentPosition)
        if (pauseByUser) {
            playerTrackModel?.pauseCount = playerTrackModel?.pauseCount?.plus(1) ?: 0
            playerTrackModel?.pauseTime = start
        }
    }

    fun startTrack(data: RedVideoData) {
        // Both models are rebuilt here; a null URL becomes an empty string in the new PlayerState.
        videoTrackModel = toTrackModel(data)
        mTrackAVDuration = 0
        createPlayerTrackModel(data.url ?: "",data.position, data.noteId)
    }

    fun uploadAndReset() {
        // These store the truncated mean of the non-negative samples (0 when there are none).
        playerTrackModel?.decodeFpsAvg = decodeFpsList.filter { it>=0 }.average().toInt()
        playerTrackModel?.renderFpsAvg = renderFpsList.filter { it>=0 }.average().toInt()
        // The model is captured before the field is nulled, so the background task reports the
        // finished model even if a new one is created meanwhile.
        val detail = playerTrackModel

        PlayerExecutor.instance.execute {
            detail?.let {
                VideoEstablishReporter.instance.send(it)
                if (isTrackReady()) mOnVideoEventTrackListener?.onTrackReport(it)
            }
        }
        // The lists are cleared on the calling thread just after the task is queued; the averages
        // were already written into the model.
        playerTrackModel = null
        decodeFpsList.clear()
        renderFpsList.clear()
    }

    fun startTrackWithUrl(videoUrl: String) {
        // initVideoUrl replaces the PlayerState, so trackStartTime is stamped on the fresh model.
        initVideoUrl(videoUrl)
        playerTrackModel?.trackStartTime = System.currentTimeMillis()
    }

    private fun initVideoUrl(videoUrl: String) {
        videoTrackModel?.videoUrl = videoUrl
        // The state code and label of the video model are passed as the item position and note id
        // of the new PlayerState.
        createPlayerTrackModel(videoUrl, getStateCode(videoTrackModel),getStateLabel(videoTrackModel))
    }

    fun markPlayStart() {
        playerTrackModel?.playStartTime = System.currentTimeMillis()
    }

    fun refreshPlayerTrack() {
        playerTrackModel?.refreshTrackState()
    }

    fun onUIStartCall() {
        playerTrackModel?.firstScreenTime = System.currentTimeMillis()
        logInfo("RedVideo_track_first_screen", "[VideoTrackManager].onUIStartCall onUIStart:${playerTrackModel?.firstScreenTime}")
    }

    fun fillPlayerStats(mediaPlayer: IMediaPlayer?) {
        // Stats are read only from an IjkMediaPlayer; any other player or null leaves the model
        // untouched.
        val mp: IjkMediaPlayer = if (mediaPlayer is IjkMediaPlayer) mediaPlayer else return

        playerTrackModel?.apply {
            bitRate = mp.bitRate
            outputFps = mp.videoOutputFramesPerSecond.toInt()
            decodeFramesPerSecond = mp.videoDecodeFramesPerSecond.toInt()
            videoFileFps = mp.getVideoFileFps().toInt()
            trafficBytes = mp.trafficStatisticByteCount
            videoDecoderType = VideoUtils.instance.getVideoDecoderType(mp)
            try {
                decoderName = mp.mediaInfo.mVideoDecoderImpl
            }catch (e:Exception){
                // media info may not be available yet
            }

            logInfo(logTag, trackId.toString())

            videoWidth = mp.videoWidth
            videoHeight = mp.videoHeight
        }
    }

    fun updateTrackPosition(position: Long, pauseByUser: Boolean = false) {
        // Does nothing until startTrack has built a video model. pauseByUser is forwarded to the
        // player model.
        videoTrackModel ?: return
        videoTrackModel?.currentPosition = position
        playerTrackModel?.updateLastStartVideoPosition(pauseByUser)
    }

    fun recordStartTimes() {
        val now = System.currentTimeMillis()
        // The <= 0 guards mean only the first call per model stamps each time; later calls keep
        // the original values.
        playerTrackModel?.apply { if (enterTime <= 0) enterTime = now }
        videoTrackModel?.apply { if (startTime <= 0) startTime = now }
    }

    fun onSeekStart(positionBeforeSeekTo: Long) {
        // Closes the segment at the position before the seek. INFO_MEDIA_SEEK_REQ_COMPLETE later
        // stores the seek target.
        trackVideoStop(positionBeforeSeekTo)
        updateTrackPosition(positionBeforeSeekTo)
    }

    private fun createPlayerTrackModel(url: String, itemPosition: Int, noteId: String) {
        // The network value is read from the old model before it is replaced, so the network type
        // carries over to the new one.
        val net = playerTrackModel?.netCode2Value
        playerTrackModel = PlayerState(url, itemPosition, noteId).apply {
            videoTrackModel?.let { tm ->
                if (tm.firstScreenTime > 0) {
                    firstScreenTime = tm.firstScreenTime
                    logInfo("RedVideo_track_first_screen", "[VideoTrackManager].initPlayerTrackModel onUIStart:${tm.firstScreenTime}")
                }
            }
            net?.let { networkType = it }
        }
    }

    // Native event codes reported by ijkplayer
    val playerNativeListener = object : IMediaPlayer.OnNativeInvokeListener {
        // Each handled code writes one field or hook on the current PlayerState, and unlisted
        // codes are ignored. The listener returns false for every code. Code 4099 reads the long
        // stored under file_size from the bundle.
        override fun onNativeInvoke(what: Int, args: Bundle?): Boolean {
            when (what) {
                1 -> playerTrackModel?.openTime = System.currentTimeMillis()
                2 -> playerTrackModel?.onHttpOpened(args)
                5 -> playerTrackModel?.lastEventTime = System.currentTimeMillis()
                6 -> playerTrackModel?.onDnsParsed()
                16 -> args?.let { bundle -> playerTrackModel?.let { saveCodecInfo(it, bundle) } }
                4099 -> args?.let { playerTrackModel?.fileSize = it.getLong("file_size") }
                131073 -> playerTrackModel?.onWillTcpOpen(args)
                131074 -> playerTrackModel?.onTcpOpened(args)
                else -> {}
            }
            return false
        }
    }

    fun attachPlayer(mediaPlayer: IMediaPlayer?) {
        currentPlayerTrackModel()?.let { updateCacheInfo(it, mediaPlayer) }
    }

    fun currentPlayerTrackModel(): PlayerState? {
        return playerTrackModel
    }

    fun currentVideoTrackModel(): PlaybackState? {
        return videoTrackModel
    }

    override fun onEvent(info: PlayerInfoCode, extra: Int, event: VideoEvent) {
        // Timings use the event's own timestamp rather than the clock at dispatch time.
        dispatchInfoEvent(info,event.timestamp,  event, extra)

    }
    private fun dispatchInfoEvent(info: PlayerInfoCode, currTime: Long, event: VideoEvent, extra: Int) {
        when (info) {
            PlayerInfoCode.INFO_OPEN_INPUT -> playerTrackModel?.onOpenInput(currTime,event.duration)
            PlayerInfoCode.INFO_FIND_STREAM_INFO -> playerTrackModel?.onStreamInfoFound(currTime)
            PlayerInfoCode.INFO_COMPONENT_OPEN -> playerTrackModel?.componentOpenTime = currTime
            PlayerInfoCode.INFO_PREPARED -> playerTrackModel?.preparedTime = currTime
            PlayerInfoCode.INFO_FIRST_PACKET_IN_DECODER -> playerTrackModel?.onFirstPacketDecoded(currTime)
            PlayerInfoCode.INFO_DECODED_START -> playerTrackModel?.decodedStartTime = currTime
            PlayerInfoCode.INFO_RENDERING_START -> {
                // An extra of 0 counts as the first render, and only that one reports a track
                // start.
                val isFirst = extra == 0
                playerTrackModel?.onRenderStart(isFirst, currTime)

                if (isFirst) {
                    reportTrackStart()
                }
            }
            PlayerInfoCode.INFO_MEDIA_START_ON_PLAYING -> {
                playerTrackModel?.onStartOnPlaying(currTime)
            }
            PlayerInfoCode.INFO_PLAY_COMPLETE -> {
                // The end is reported first, so its completion check sees the position from the
                // completion event, not the reset one.
                reportTrackEnd(event)
                logInfo("RedVideo_video_track_stop\uFE0F\uD83C\uDD7F\uFE0F", "VideoTrackManger  ${formatTransition(videoTrackModel)}--> trackVideoStop for INFO_PLAY_COMPLETE")
                trackVideoStop(mTrackAVDuration)
                playerTrackModel?.let { it.playCount++ }

                // When looping is enabled, the position is reset to 0 and a new start segment is
                // reported for the next pass.
                if (!PlayerConfig.instance.currentConfig().isLoopDisabled()) {
                    updateTrackPosition(0)
                    reportTrackStart()
                }
            }
            PlayerInfoCode.INFO_LOOP_COMPLETE -> {
                reportTrackEnd(event)
                logInfo("RedVideo_video_track_stop\uFE0F\uD83C\uDD7F\uFE0F", "VideoTrackManger  ${formatTransition(videoTrackModel)}--> trackVideoStop for INFO_LOOP_COMPLETE")
                trackVideoStop(mTrackAVDuration)
                playerTrackModel?.let { it.playCount++ }
                // Unlike INFO_PLAY_COMPLETE, a loop completion always starts a new segment,
                // whatever the loop setting.
                updateTrackPosition(0)
                reportTrackStart()
            }
            PlayerInfoCode.INFO_BUFFERING_START -> {
                // Only buffering with extra 0 is recorded; other values are ignored.
                if (extra == 0) playerTrackModel?.onBufferingStart(currTime, event.currentPosition)
            }
            PlayerInfoCode.INFO_BUFFERING_END -> {
                if (extra == 0) playerTrackModel?.onBufferingEnd(currTime)
            }
            PlayerInfoCode.INFO_MEDIA_SEEK_REQ_COMPLETE -> {
                updateTrackPosition(event.seekPosition)
            }
            else -> {}
        }
    }

    fun recordStartMark() {
        playerTrackModel?.markTime = System.currentTimeMillis()
    }

    private fun reportTrackEnd(playerInfoModel: VideoEvent) {
        logInfo("RedVideo_video_track_end\uD83D\uDED1", "VideoTrackManger ${formatTransition(videoTrackModel)} trackID is ${videoTrackModel?.trackId}")
        val duration = (mTrackAVDuration / 1000.0).toInt()
        if (isTrackReady()) {
            if (PlayerFeatures.instance.isCompleteCheckEnabled()) {
                // With the completion check on, the end is reported only if the position is within
                // 2000 of the duration. For a duration of 30000, position 28500 leaves 1500 and is
                // reported; position 27000 leaves 3000 and is only logged.
                if (mTrackAVDuration > 0 && playerInfoModel.currentPosition > 0 && mTrackAVDuration - playerInfoModel.currentPosition < 2000) {
                    mOnVideoEventTrackListener?.onTrackEnd(duration, getStateCode(videoTrackModel))
                } else {
                    logDebug("RedVideo_video_track_end\uD83D\uDED1", "VideoTrackManger  ${formatTransition(videoTrackModel)}--> mTrackAVDuration:${mTrackAVDuration} " +
                            "playerInfoModel.currentPosition:${playerInfoModel.currentPosition}" +
                            "last: ${(mTrackAVDuration - playerInfoModel.currentPosition)}")
                }
            } else mOnVideoEventTrackListener?.onTrackEnd(duration, getStateCode(videoTrackModel))
        }
    }

    private fun reportTrackStart() {
        if (isTrackReady()) {
            logInfo("RedVideo_video_track_start\u2705", "VideoTrackManger ${formatTransition(videoTrackModel)} -> trackID:${videoTrackModel?.trackId}")
            val duration = (mTrackAVDuration / 1000.0).toInt()
            // playTime is converted to fractional seconds, so 2500 becomes 2.5.
            val position = (playerTrackModel?.playTime ?: 0) / 1000.0
            // The duration has to reach at least 1 after truncation; a duration of 800 gives 0,
            // and no start is sent.
            if (duration > 0) {
                mOnVideoEventTrackListener?.onTrackStart(position, duration, playerTrackModel?.playStartTime, getStateCode(videoTrackModel))
            } else {
                logDebug("RedVideo_video_track_start\u2705","VideoTrackManger ${formatTransition(videoTrackModel)} duration < 0")
            }
        }
    }

    fun trackVideoStop(position: Long) {
        logInfo("RedVideo_video_track_stop\uFE0F\uD83C\uDD7F\uFE0F","VideoTrackManger  ${formatTransition(videoTrackModel)} trackVideoStop trackId: ${videoTrackModel?.trackId}")
        // Both ends are converted to seconds as floats; a missing video model counts as a start of
        // 0.
        val startTime = (videoTrackModel?.startPosition ?: 0) / 1000.0f
        val endTime = position / 1000.0f
        if (startTime < 0) {
            logDebug("RedVideo_video_track_stop\uFE0F\uD83C\uDD7F\uFE0F","VideoTrackManger ${formatTransition(videoTrackModel)}  startPosition < 0\uFF1A startPosition=$startTime")
            return
        }
        // A start and end of both 0 means playback never began, so nothing is reported.
        if (startTime == 0F && endTime == 0F) {
            logDebug("RedVideo_video_track_stop\uFE0F\uD83C\uDD7F\uFE0F","VideoTrackManger ${formatTransition(videoTrackModel)}  startTime & stopTime = 0F 从未起播过的情况，不需上报")
            return
        }
        if (startTime < endTime) {
           logInfo("RedVideo_video_track_stop\uFE0F\uD83C\uDD7F\uFE0F","VideoTrackManger ${formatTransition(videoTrackModel)} startPosition,stopPosition:$startTime,$endTime -> ${videoTrackModel?.trackId}")
            // Marks the position as consumed; callers such as onUserPause and onSeekStart then
            // store the real position.
            updateTrackPosition(-1)
            if (playerTrackModel == null) {
                logDebug("RedVideo_video_track_stop\uFE0F\uD83C\uDD7F\uFE0F","VideoTrackManger ${formatTransition(videoTrackModel)} playerTrackModel is null")
            }

            if (this.playerTrackModel != null) {
                val intDuration = (mTrackAVDuration / 1000.0).toInt()
                if (isTrackReady()) {
                    if (this.mOnVideoEventTrackListener == null) {
                        logDebug("RedVideo_video_track_stop\uFE0F\uD83C\uDD7F\uFE0F","VideoTrackManger ${formatTransition(videoTrackModel)} mOnVideoEventTrackListener is null")
                    }
                    this.mOnVideoEventTrackListener?.onTrackStop(startTime, endTime, intDuration, getStateCode(videoTrackModel))
                }
                this.playerTrackModel?.let {
                        // Time is added only while a view is open. Resetting startViewTime to 0
                        // stops a second stop from adding the same span again. For a start of 2.0
                        // and an end of 5.5, 3500 ms is added.
                        if (it.startViewTime > 0) {
                            it. playTimeMs += ((1000 * (endTime - startTime)).toLong())
                            it.startViewTime = 0
                    // The live duration is capped at the track length, so repeated loops cannot
                    // push it past mTrackAVDuration.
                    it.  liveDurationMs = it.playTimeMs.coerceAtMost(mTrackAVDuration)
                        } else {
                            logDebug("RedVideo_video_track_stop\uFE0F\uD83C\uDD7F\uFE0F","VideoTrackManger ${formatTransition(videoTrackModel)} playerTrackModel.startViewTime <= 0")
                        }
                }
            }
        } else {
            // An end at or before the start sends nothing; an equal pair means the segment was
            // already closed by an earlier stop.
            logDebug( "RedVideo_video_track_stop\uFE0F\uD83C\uDD7F\uFE0F","VideoTrackManger ${formatTransition(videoTrackModel)} startTime=${startTime} and stopTime =${endTime} ")
            if (startTime == endTime) {
                logDebug( "RedVideo_video_track_stop\uFE0F\uD83C\uDD7F\uFE0F","VideoTrackManger ${formatTransition(videoTrackModel)}  trackVideoStop 时，播放器已经是pause状态，video_stop点位已上报过了")
            }
        }
    }

    private fun isTrackReady(): Boolean {
        PlayerConfig.instance.currentConfig().isTrackEnabled()
        return true
    }
}
