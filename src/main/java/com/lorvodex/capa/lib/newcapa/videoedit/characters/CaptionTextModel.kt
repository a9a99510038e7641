package com.lorvodex.capa.lib.newcapa.videoedit.characters

/** One line of a caption sticker: its [text], shown from [starTime] to [endTime] (ms of the video). */
class CaptionTextModel {
    var text: String = ""
    var starTime: Long = 0L
    var endTime: Long = 0L

    val duration: Long
        get() = endTime - starTime
}
