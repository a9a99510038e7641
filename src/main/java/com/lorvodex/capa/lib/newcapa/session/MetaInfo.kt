package com.lorvodex.capa.lib.newcapa.session

/**
 * What the composed video's file says of itself; the upload cache key is made of the video part.
 */
class MetaInfo(var video: VideoMeta? = null) {

    class VideoMeta(
        var duration: Long = 0L,
        var width: Int = 0,
        var height: Int = 0,
    )
}
