package com.lorvodex.capa.lib.newcapa.videoedit.v2.proxy

import com.lorvodex.capa.lib.newcapa.videoedit.characters.CapaVideoTextModel

/**
 * What a cover page offers the panels laid over it: whether its editor is ready for texts, the
 * video position texts start at, and the update of a text already on the cover.
 */
interface IEditUICoverProxy {
    val currentPosition: Long

    fun isReady(): Boolean

    fun updateText(model: CapaVideoTextModel)
}
