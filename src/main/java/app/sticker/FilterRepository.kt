package app.sticker

/**
 * The server's whole answer to a hashtag's sticker refresh (GET sticker/refresh): its [data] is
 * the hashtag's page.
 */
class FilterRepository {
    var data: PageItem? = null

    fun toPageItem(): PageItem = data ?: throw IllegalStateException("the answer holds no page")
}
