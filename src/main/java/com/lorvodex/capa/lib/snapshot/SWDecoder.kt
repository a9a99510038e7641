package com.lorvodex.capa.lib.snapshot

import android.media.MediaMetadataRetriever
import app.ui.callback.BitmapCallback

/**
 * Decodes single frames of a video: after [setDataSource] and [prepare], each seek hands the frame
 * at that time (in microseconds) to the callback with the video's rotation in degrees; a time with
 * no frame hands on null. [seekTo] takes the nearest key frame, [seekToAccurately] the exact frame.
 */
class SWDecoder {

    private var callback: BitmapCallback? = null
    private var source: String? = null
    private var retriever: MediaMetadataRetriever? = null
    private var rotation = 0f

    fun setCallback(callback: BitmapCallback) {
        this.callback = callback
    }

    fun setDataSource(path: String) {
        source = path
    }

    fun prepare() {
        release()
        val path = requireNotNull(source) { "no data source" }
        retriever = MediaMetadataRetriever().apply {
            setDataSource(path.removePrefix("file://"))
            rotation = extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)?.toFloatOrNull() ?: 0f
        }
    }

    fun seekTo(timeUs: Long) = decode(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)

    fun seekToAccurately(timeUs: Long) = decode(timeUs, MediaMetadataRetriever.OPTION_CLOSEST)

    fun release() {
        retriever?.release()
        retriever = null
    }

    private fun decode(timeUs: Long, option: Int) {
        val frame = checkNotNull(retriever) { "prepare() first" }.getFrameAtTime(timeUs, option)
        callback?.onBitmapReady(frame, rotation)
    }
}
