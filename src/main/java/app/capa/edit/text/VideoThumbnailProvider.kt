/*
 * Produces thumbnail image files for clips on the main track of an editable video and streams
 * their paths as ((clipIndex, thumbIndex), path) pairs. The public methods build a timestamp list
 * for each clip, and each timestamp goes through TimestampMapper. TimestampMapper first looks for
 * a cached JPEG in the thumb_tmp folder and otherwise asks the current ThumbnailRetriever for a
 * bitmap and saves it there. The retriever field is shared state: each public request releases the
 * previous retriever and creates a new one before fetching anything. Work runs on the background
 * scheduler, results arrive on the Android main thread, and release() frees the retriever and
 * deletes the cache folder.
 */
package app.capa.edit.text

import app.capa.commons2.BitmapIo
import app.capa.edit.render.ThumbnailSource
import app.util.thread.ThreadUtils
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.newcapa.videoedit.editor.VideoEditor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import video.thumbnail.ThumbnailRetriever
import org.apache.commons.io.FileUtils
import xy.utils.device.HashUtils
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.ceil
import java.util.concurrent.Callable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

class VideoThumbnailProvider(val editableVideo: EditableVideo, private val thumbFolder: String) :
    ThumbnailSource {

    private val videoEditor by lazy { VideoEditor.getInstance(editableVideo) }
    private val mainTrack by lazy { videoEditor.getTimeline().getMainTrack() }
    /**
     * Cache folder for saved thumbnails; findThumbnailPath scans it and release() deletes it.
     */
    private val thumbPath: String = "$thumbFolder/video_edit/thumb_tmp"
    private var thumbnailRetriever: ThumbnailRetriever? = null

    /**
     * Width of the match window in findThumbnailPath: a cached file matches when its time is
     * within half of this, 50, of the wanted source time.
     */
    private val thumbTmpRange = 100 //ms

    /**
     * Fetches a bitmap near timestamp from the current retriever and saves it as <thumbPath>/<hash
     * of source path>_<time>_.jpg, where time is info.mTimestamp converted from microseconds to
     * milliseconds. Returns the saved path, or an empty string when there is no retriever or
     * result, the bitmap or path is missing, or saving fails.
     */
    private fun saveThumbnail(
        timestamp: Long,
        requestWidth: Int,
        requestHeight: Int
    ): String {
        val info = thumbnailRetriever?.getThumbnail(timestamp, requestWidth, requestHeight)
        val file = ""
        info?.let { info ->
            if (info.mBitmap != null && info.mFilePath != null) {
                val seconds = TimeUnit.MICROSECONDS.toMillis(info.mTimestamp)
                // The part after the first underscore in this name is the time that
                // findThumbnailPath parses back to match cached files.
                val pathName = "${thumbPath}/${HashUtils.hash(info.mFilePath!!)}" +
                        "_${seconds}_.jpg"

                if (
                    BitmapIo.saveBitmap(
                        pathName,
                        info.mBitmap!!
                    )
                ) return pathName
            }
        }
        return file
    }

    /**
     * Emits one pair per timestamp of the clip, tagged with the clip index and a running thumbnail
     * index. The counter is captured once per returned Observable, so subscribing to it again
     * keeps counting from where the earlier run stopped.
     */
    private fun thumbnailsOfClip(
        index: Int, interval: Long = 1000, requestWidth: Int,
        requestHeight: Int, offset: Long = 0, count: Int = -1
    ): Observable<Pair<Pair<Int, Int>, String>> {
        val timestamps = timestampsOfClip(index, interval, offset, count)
        val observableInOneClip = thumbnailOf2(
            timestamps.toLongArray(), requestWidth, requestHeight
        )
        // incremented before use, so the first thumbnail gets index 0
        var thumbIndex = -1
        return observableInOneClip
            .map {
                thumbIndex++
                (index to thumbIndex) to it
            }
    }

    /**
     * Any error from the retriever or file work ends the stream with a single empty path instead
     * of onError, so the remaining timestamps of that batch are not emitted.
     */
    private fun thumbnailOf2(
        timestamps: LongArray, requestWidth: Int, requestHeight: Int
    ): Observable<String> {
        return observeThumbnails(timestamps, requestWidth, requestHeight).onErrorResumeNext(Observable.just(""))
            .subscribeOn(ThreadUtils.backgroundScheduler())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun observeThumbnails(
        timestamps: LongArray, requestWidth: Int, requestHeight: Int
    ): Observable<String> {
        // Each timestamp is boxed and mapped through TimestampMapper; the callables run
        // synchronously on the subscribing thread, so the paths come out in timestamp order.
        return Observable.fromArray(*timestamps.toTypedArray()).flatMap(
            TimestampMapper(requestWidth, requestHeight)
        )
    }

    /**
     * Builds up to count timestamps, spaced by interval, inside clip index on the track timeline.
     * Example: clip duration 2500, interval 1000 and offset 0 give ceil(2.5)=3 stamps: start,
     * start+1000 and start+2000. An offset of 3000 falls back to the full 2500 from clipStart, and
     * count 2 keeps only the first two. Every stamp is capped at the track duration minus 40, and
     * a count of zero or less means no limit.
     */
    private fun timestampsOfClip(
        index: Int,
        interval: Long,
        offset: Long,
        count: Int
    ): MutableList<Long> {
        val clipStart = getClipStart(index)
        val duration = mainTrack.getTrackDuration()
        val endTimestamp = duration - 40 // timestamps stay 40 below the track end

        val timestamps = mutableListOf<Long>()
        val clipInTrack = mainTrack.getClipByIndex(index)
        // When offset is not below the clip duration the whole clip length is used and the
        // timestamps start at clipStart; otherwise they start offset after clipStart.
        val clipLength = if (offset < clipInTrack.getDuration()) {
            (clipInTrack.getDuration() - offset)
        } else {
            clipInTrack.getDuration()
        }
        val startTimestamp = if (offset < clipInTrack.getDuration()) clipStart + offset else clipStart
        var num = ceil(clipLength.toFloat() / interval.toFloat()).toInt()
        if (count > 0) {
            num = minOf(num, count)
        }
        for (i in 0 until num) {
            timestamps.add(minOf(i * interval + startTimestamp, endTimestamp))
        }
        return timestamps
    }

    /**
     * Splits the whole track into per-clip lists spaced by interval. Each clip's list starts at
     * the summed durations of the clips before it rather than at getTrackIn. Example: clips of
     * 1500 and 800 with interval 1000 give [0, 1000] and [1500].
     */
    private fun timestampsOfAllClips(interval: Long): List<MutableList<Long>> {
        val duration = mainTrack.getTrackDuration()
        val endTimestamp = duration - 40 // timestamps stay 40 below the track end

        val clipsTimestamps: MutableList<MutableList<Long>> = mutableListOf()
        val clipCount = mainTrack.getClipCount()
        var clipOffset = 0L
        for (i in 0 until clipCount) {
            val timestamps = mutableListOf<Long>()
            val clipInTrack = mainTrack.getClipByIndex(i)
            val num = ceil(clipInTrack.getDuration().toFloat() / interval.toFloat()).toInt()

            for (j in 0 until num) {
                timestamps.add(minOf(j * interval + clipOffset, endTimestamp))
            }

            clipOffset += clipInTrack.getDuration()
            clipsTimestamps.add(timestamps)
        }
        return clipsTimestamps
    }

    /**
     * Falls back to 0 when getClipByIndex returns null.
     */
    private fun getClipStart(index: Int): Long {
        return mainTrack.getClipByIndex(index)?.getTrackIn() ?: 0L
    }

    /**
     * Emits one thumbnail per clip, taken at the clip's track-in time and tagged (clipIndex, 0);
     * concat keeps clip order.
     */
    override fun thumbnailsOfAllClips(
        requestWidth: Int,
        requestHeight: Int
    ): Observable<Pair<Pair<Int, Int>, String>> {
        // Any earlier retriever is released first. The retriever made here is not released by this
        // stream; the next call or release() frees it.
        thumbnailRetriever?.release()
        thumbnailRetriever = videoEditor.createThumbnailRetriever()

        val clipCount = mainTrack.getClipCount()
        val observList = mutableListOf<Observable<Pair<Pair<Int, Int>, String>>>()
        for (index in 0 until clipCount) {
            val observ = thumbnailOf2(
                longArrayOf(mainTrack.getClipByIndex(index)?.getTrackIn() ?: 0L),
                requestWidth, requestHeight
            )
                .map {
                    (index to 0) to it
                }
            observList.add(observ)
        }

        return Observable.concat(observList)
    }

    /**
     * Looks up a saved thumbnail file close to the given timestamp.
     */
    private fun findThumbnailPath(timestamp: Long): String? {
        var revelentPath: String? = null
        val clip = mainTrack.findClipByPosition(timestamp)
        clip?.let {
            val pathOfClip = clip.getFilePath()
            // Track position becomes source time by removing the clip's track start, adding its
            // trim start and scaling by speed. Example: timestamp 3000, trackIn 2000, trimIn 500
            // and speed 2 give (3000-2000+500)*2 = 3000.
            pathOfClip?.let { path ->
                val currentSourceTime =
                    (timestamp - clip.getTrackIn() + clip.getTrimIn()) * clip.getSpeed()
                // Any failure, such as a name part that is not a number, is swallowed and leaves
                // null, so the caller extracts a new thumbnail instead.
                try {
                    val tmpFile = File(thumbPath)
                    if (!tmpFile.exists()) {
                        return null
                    }
                    val thumbPrefix = HashUtils.hash(path)
                    // Only files starting with the source's hash are considered, and the part
                    // after the first underscore is compared with the source time; the first match
                    // in directory listing order wins.
                    val list = tmpFile.list { _, name ->
                        if (name.startsWith(thumbPrefix)) {
                            val split = name.split("_")
                            if (split.isNotEmpty()) {
                                split.getOrNull(1)?.let {
                                    return@list abs(it.toLong() - currentSourceTime) <= thumbTmpRange / 2.0f
                                }
                            }
                        }
                        return@list false
                    }
                    list?.getOrNull(0)?.let {
                        revelentPath = "$thumbPath/$it"
                    }
                } catch (e: Exception) {
                    // ignore
                }
            }
        }
        return revelentPath
    }

    /**
     * Streams thumbnails for the listed clips in the given order, skipping indices outside the
     * track and keeping duplicates. Unlike thumbnailsOfAllClips, it releases and clears the
     * retriever when the stream terminates or is disposed.
     */
    override fun thumbnailsOfClips(
        clipIndex: IntArray,
        interval: Long,
        requestWidth: Int,
        requestHeight: Int,
        offset: Long,
        count: Int
    ): Observable<Pair<Pair<Int, Int>, String>> {
        thumbnailRetriever?.release()
        thumbnailRetriever = videoEditor.createThumbnailRetriever()
        val clipCount = mainTrack.getClipCount()
        val observList = mutableListOf<Observable<Pair<Pair<Int, Int>, String>>>()
        clipIndex.toList().filter { it in 0 until clipCount }
            .forEach { index ->
                // concat subscribes to the clips one after another
                val observ = thumbnailsOfClip(
                    index, interval, requestWidth, requestHeight, offset, count
                )
                observList.add(observ)
            }
        return Observable.concat(observList).doFinally(Action {
            thumbnailRetriever?.release()
            thumbnailRetriever = null
        })
    }

    /**
     * Deleting the folder also drops every cached thumbnail, so later requests extract them again.
     */
    override fun release() {
        thumbnailRetriever?.release()
        thumbnailRetriever = null
        FileUtils.deleteQuietly(File(thumbPath))
    }

    /**
     * Maps each timestamp to a one-item Observable whose work runs only on subscription. It reuses
     * a cached file when one is near enough and saves a new one otherwise.
     */
    inner class TimestampMapper(private val width: Int, private val height: Int) : Function<Long, Observable<String>> {
        override fun apply(timestamp: Long): Observable<String> = Single.fromCallable(TimestampCallable(timestamp)).toObservable()

        inner class TimestampCallable(private val timestamp: Long) : Callable<String> {
            override fun call(): String {
                val thumbnailPath = findThumbnailPath(timestamp) ?: saveThumbnail(timestamp, width, height)
                return thumbnailPath
            }
        }

    }
}
