package app.search.trending

/**
 * The trending page's header state: the page has none of its own yet, its sections are the
 * history and recommend children.
 */
class TrendingPresenter
