package app.index.follow.di

import app.feed.di.cache.FooterItem
import app.ui.dagger.variantB.state.StatePlaceholderItem
import com.telnono.index.R
import io.reactivex.functions.Function

object EmptyStateMapper : Function<List<Any>, List<Any>> {

    // Shows the empty state for an empty list, otherwise appends a footer unless a placeholder ends the list.
    override fun apply(list: List<Any>): List<Any> {
        // An empty response becomes a placeholder, which the repository treats as the end of the
        // feed.
        return if (list.isEmpty()) {
            listOf(
                StatePlaceholderItem(
                    R.drawable.index_follow_feed_empty_ic,
                    R.string.index_follow_feed_empty_desc,
                    R.string.index_follow_feed_empty_btn
                )
            )
        } else if (list.last() !is StatePlaceholderItem) {
            val resultList = ArrayList(list)
            // A footer not flagged as the end leaves load-more still open after the first page.
            resultList.add(FooterItem(false))
            resultList
        } else {
            list
        }
    }
}
