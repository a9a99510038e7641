package com.lorvodex.capa.videotoolbox.compile

/**
 * A compile or compress of a video that failed, with the engine's error code (negative when the
 * engine never started).
 */
class VideoProcessingException(val code: Int, message: String) : Exception("$message (code $code)")
