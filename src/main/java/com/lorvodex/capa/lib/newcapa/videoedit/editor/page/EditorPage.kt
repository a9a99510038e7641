package com.lorvodex.capa.lib.newcapa.videoedit.editor.page

/**
 * The editor's pages.
 */
object EditorPage {

    /** The kind of panel a canvas layout is. */
    enum class TextPageType {
        TEXT,
        VIDEO_PAINT,
        SPEED
    }
}
