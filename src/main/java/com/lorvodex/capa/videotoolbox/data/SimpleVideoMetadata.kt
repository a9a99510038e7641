/*
 * Reads a video's width, height, rotation and duration from a file path in one retriever session.
 * fromVideoPath is the same call under a second name.
 */
package com.lorvodex.capa.videotoolbox.data

import android.media.MediaMetadataRetriever

/**
 * Size, rotation and length (ms) of a video file, read with MediaMetadataRetriever.
 */
data class SimpleVideoMetadata(
    val width: Int,
    val height: Int,
    val rotation: Int,
    val durationMs: Long,
) {
    companion object {
        /** Null when the file cannot be read as a video. */
        @JvmStatic
        fun fromPath(path: String): SimpleVideoMetadata? {
            val retriever = MediaMetadataRetriever()
            return try {
                retriever.setDataSource(path)
                // A missing or non-numeric key reads as 0, so a file with no rotation tag yields
                // rotation 0 instead of failing.
                fun read(key: Int) = retriever.extractMetadata(key)?.toLongOrNull() ?: 0L
                // Width, height and rotation are read as Long and then truncated with toInt.
                SimpleVideoMetadata(
                    read(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).toInt(),
                    read(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).toInt(),
                    read(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION).toInt(),
                    read(MediaMetadataRetriever.METADATA_KEY_DURATION),
                )
            } catch (e: RuntimeException) {
                // setDataSource throws IllegalArgumentException, a RuntimeException, for a path it
                // cannot open, and that ends as null here.
                null
            } finally {
                // Runs on both the success and the failure path, so the retriever's native
                // resources are always freed.
                retriever.release()
            }
        }

        @JvmStatic
        fun fromVideoPath(path: String): SimpleVideoMetadata? = fromPath(path)
    }
}
