package com.lorvodex.capa.lib.newcapa.session

import com.google.gson.JsonObject
import com.lorvodex.capa.videotoolbox.data.SimpleVideoMetadata

/**
 * One clip of a posted video: its length and start in the video (seconds), where it came from
 * (mediaSource, camera), its speed, mute and canvas, and the metadata of its original file.
 */
class SegmentItemBean(val duration: Float) {
    var start: Double = 0.0
    var mute: Int = 0
    var mediaSource: Int = -1
    var camera: CameraType? = null
    var speed: Float = 1f
    var canvas: JsonObject? = null
    val originalMetaData: OriginalMetaData = OriginalMetaData()

    class OriginalMetaData {
        var video: JsonObject? = null
        var audio: JsonObject? = null
    }

    companion object CREATOR {
        fun buildVideoMeta(metadata: SimpleVideoMetadata): JsonObject = JsonObject().apply {
            addProperty("width", metadata.width)
            addProperty("height", metadata.height)
            addProperty("rotation", metadata.rotation)
            addProperty("duration", metadata.durationMs)
        }

        fun buildAudioMeta(metadata: SimpleVideoMetadata): JsonObject = JsonObject().apply {
            addProperty("duration", metadata.durationMs)
        }
    }
}
