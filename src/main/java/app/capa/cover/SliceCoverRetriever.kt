/*
 * Picks a set number of frames spread evenly over a video built from several slices, and reports
 * each one with its time on the whole video. startRetrieve splits the evenly spaced times into
 * offsets inside each slice, then starts the extractor on the first slice. The extractor reads the
 * current slice's offsets through the timestamp provider. Each decoded frame arrives on the
 * main-thread handler, which reports it and, once a slice is used up, moves on to the next slice
 * that has offsets.
 */
package app.capa.cover

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.capa.commons2.CapaLog
import app.capa.commons2.VideoFrameExtractor
import com.lorvodex.capa.lib.base.CapaApplication
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.videoplay.CapaVideoSource

class SliceCoverRetriever(val editableVideo: EditableVideo) {

    companion object {
        const val TAG = "Post.SliceCoverRetriever"
    }

    interface FrameCallback {
        fun onFrame(bitmap: Bitmap, keyFrameTimestamp: Long)
    }

    /**
     * Frames for the current slice arrive in order, so curKeyFrameCount indexes the offset that
     * belongs to this frame.
     */
    inner class FrameHandler(looper: Looper) : Handler(looper) {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what != VideoFrameExtractor.MSG_UPDATE) {
                return
            }
            val frame = msg.obj
            if (frame == null) {
                return
            }
            // Sums the durations of all earlier slices to turn the slice offset into whole-video
            // time; with slices of 3000 and 7000 ms and offset 2000 in slice 1, the result is
            // 5000.
            var baseTime = 0L
            for (index in currentVideoSourceIndex downTo 1) {
                baseTime += videoSourceList[index - 1].getVideoDuration()
            }
            keyFramesMap[videoSourceList[currentVideoSourceIndex]]?.apply {
                val time = baseTime + this[curKeyFrameCount]
                CapaLog.logDebug(TAG, "extract frame ts $time")
                retrieverCallback?.onFrame(frame as Bitmap, time)
            }
            // Advances only after reporting, since the time above reads the counter's current
            // value.
            extractNextSliceFrameIfNeeded()
        }
    }

    var retrieverCallback: FrameCallback? = null

    @Volatile
    private var currentVideoSourceIndex = 0

    private val videoRetriever = VideoFrameExtractor(CapaApplication.app)

    @Volatile
    private var videoSourceList = ArrayList<CapaVideoSource>()

    private var keyFramesMap = androidx.collection.ArrayMap<CapaVideoSource, LongArray>()

    /**
     * Position in the current slice's offset array of the next expected frame.
     */
    private var curKeyFrameCount = 0

    // 想要获取的关键帧数量
    private var retrieveCount = 0

    private val processHandler: FrameHandler =
        FrameHandler(Looper.getMainLooper())

    init {
        videoRetriever.setFrameDimen(Int.MAX_VALUE)
        videoRetriever.needResize = true
        videoRetriever.setTimestampProvider(object : VideoFrameExtractor.TimestampProvider {
            // Evaluated when the extractor asks, so it serves whichever slice
            // currentVideoSourceIndex points to at that moment.
            override fun getTimestamps(): LongArray? {
                return getKeyFrameTimes(videoSourceList[currentVideoSourceIndex])
            }
        })
        videoRetriever.setUiHandler(processHandler)
        editableVideo.sliceList.forEach {
            videoSourceList.add(it.videoSource)
        }
    }

    /**
     * Example: total 10000 ms, 4 frames, slices of 3000 and 7000 ms give times 0, 2500, 5000 and
     * 7500; slice 0 gets [0, 2500] and slice 1 gets [2000, 4500].
     */
    private fun buildKeyFrameTimes() {
        var keyFrameTimes = LongArray(0)
        // retrieveCount must be above zero because it divides the total.
        val timeInterval = editableVideo.totalDurationMs / retrieveCount
        for (i in 0 until retrieveCount) {
            keyFrameTimes += timeInterval * i
        }

        var videoTime = 0L
        var timeIndex = 0
        var timeInVideoSource = ArrayList<Long>()
        for (time in keyFrameTimes) {
            CapaLog.logDebug(TAG, "buildKeyFrameTimes $time ,${videoTime + videoSourceList[timeIndex].getVideoDuration()}")
            // skip to the slice that contains this timestamp
            while (time > videoTime + videoSourceList[timeIndex].getVideoDuration()) {
                keyFramesMap.put(videoSourceList[timeIndex], timeInVideoSource.toLongArray())
                timeInVideoSource = ArrayList()
                videoTime += videoSourceList[timeIndex].getVideoDuration()
                timeIndex++
            }
            // A time exactly at a slice's end stays in that slice, since the loop tests strictly
            // greater.
            timeInVideoSource.add(time - videoTime)
        }
        // Slices after the last one reached get no entry, so their lookup is null and they are
        // skipped.
        keyFramesMap.put(videoSourceList[timeIndex], timeInVideoSource.toLongArray())
    }

    private fun getKeyFrameTimes(source: CapaVideoSource): LongArray? {
        return keyFramesMap[source]
    }

    private fun extractNextSliceFrameIfNeeded() {
        curKeyFrameCount++
        CapaLog.logDebug(TAG, "checkExtractNextSliceFrameIfNeed frameCount $curKeyFrameCount")
        if (curKeyFrameCount == (keyFramesMap[videoSourceList[currentVideoSourceIndex]])?.size) {
            while (currentVideoSourceIndex + 1 < videoSourceList.size) {
                // The index changes before extractFrames, so the timestamp provider already serves
                // the new slice.
                currentVideoSourceIndex++
                val nextTimeArray = keyFramesMap[videoSourceList[currentVideoSourceIndex]]
                if (nextTimeArray != null && nextTimeArray.isNotEmpty()) {
                    videoRetriever.extractFrames(videoSourceList[currentVideoSourceIndex].getVideoUri())
                    break
                }
            }
            curKeyFrameCount = 0
        }
    }

    fun startRetrieve(thumbNumber: Int, callback: FrameCallback? = null) {
        CapaLog.logDebug(TAG, "startRetrieve number $thumbNumber")
        retrieveCount = thumbNumber
        retrieverCallback = callback
        // Times must exist before extraction starts, because the extractor pulls them through the
        // provider.
        buildKeyFrameTimes()
        videoRetriever.extractFrames(videoSourceList[0].getVideoUri(), false)
    }
}
