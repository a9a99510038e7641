package capa.music.editor

import app.bgm.MusicBean

/**
 * A tap on a row of the background-music list (BgmItemDelegate): the row's music and its position.
 */
data class BgmSelectEvent(val bgmItem: MusicBean, val pos: Int)
