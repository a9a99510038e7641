package com.lorvodex.capa.v2.feature.videoedit.modules.onekeystyle.data

import app.bgm.MusicBean

/**
 * A one-key style from the server: its resource zip ([source_url], unzipped to
 * [resourceLocalPath]), the music it comes with and whether it is the chosen one.
 */
class StyleModel {
    var id: String = ""
    var source_url: String = ""
    var musicBean: MusicBean? = null

    @Transient
    var resourceLocalPath: String? = null

    @Transient
    var isSelect: Boolean = false
}
