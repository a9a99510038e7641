package capa.callback

import app.bgm.MusicBean

/**
 * A list of music that MusicListPresenter fills: a category's music page by page, a sheet's
 * music, or the user's favourites.
 */
interface MusicListView : CollectView {
    /** [isFirstPage] replaces the list, else the page is added; [noMore]: no page follows. */
    fun showList(list: List<MusicBean>, isFirstPage: Boolean, noMore: Boolean, isFaved: Boolean = false)
    fun showEmpty(show: Boolean)
    fun showError(show: Boolean)
    fun showLoadMoreError()
}
