package com.lorvodex.capa.lib.newcapa.videoedit.data

/**
 * The transitions between two slices. A timeType 2 transition lasts duration ms, the engine's
 * transition length (XavEditSettings VideoTransDefaultLength), and pushes the next slice's start
 * by it; NONE (timeType 0) is a plain cut, which a post does not keep.
 */
enum class VideoTransitionType(val timeType: Int, val duration: Long) {
    NONE(0, 0L),
    MIXES(2, 600L),
    TURN_LEFT(2, 600L),
    TURN_TOP(2, 600L),
    WHITENING(2, 600L),
    DARKENING(2, 600L),
}
