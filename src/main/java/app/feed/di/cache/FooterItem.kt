package app.feed.di.cache

/**
 * The last row of a paged list: loading more while [isEnd] is false, else the end [text]. A
 * [dimension] in pixels spaces it from the list above; [isHighlighted] marks a highlighted end row.
 */
data class FooterItem(val isEnd: Boolean, val text: String = "", val dimension: Int = 0, val isHighlighted: Boolean = false)
