package app.tags.loadmore

import app.sticker.PageSearchResult

/**
 * The tag pages' search list as [pages.seektype.presenter.SeekTypePresenter] fills it: a search's
 * pages, a type's default pages, and its empty and error states.
 */
interface PagesView2 {
    fun showSearchResult(result: PageSearchResult)

    fun showDefaultPages(result: PageSearchResult)

    fun showEmptyView(show: Boolean)

    fun showErrorView(show: Boolean)
}
