package com.lorvodex.capa.lib.bean

/**
 * The id the server gives an uploaded audio ([file_id]) of a note's tag stickers (POST note/audio).
 */
class AudioIDBean {
    @JvmField
    var file_id: String = ""

    @JvmField
    var id: String = ""
}
