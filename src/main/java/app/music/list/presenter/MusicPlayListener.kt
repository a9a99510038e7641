package app.music.list.presenter

import capa.callback.CollectView

/** A music presenter's view, to which it reports. */
interface MusicPlayListener {
    val collectView: CollectView?
}
