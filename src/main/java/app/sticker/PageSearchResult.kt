package app.sticker

/**
 * The pages the server found for a search word, or offers for a page type.
 */
class PageSearchResult {
    var pages: ArrayList<PageItem> = ArrayList()
}
