package capa.callback

/**
 * A list of music that a music presenter reports to (MusicListPresenter.collectView); the list's
 * own calls are MusicListView's.
 */
interface CollectView
