package app.search.model

/**
 * A recommended search word of the trending page: [word] is shown, [keyword] is searched.
 */
data class SearchHint(
    val word: String = "",
    val keyword: String = "",
    /** A drawable shown before the word (a rank badge), or 0 for none. */
    val indexImage: Int = 0
)
