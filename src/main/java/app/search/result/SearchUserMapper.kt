/*
 * Turns a user search response into the flat, ordered list of rows that a result adapter shows:
 * users first, then a more-users or divider row, then notes, then a footer. A response with a
 * violation, or with no users and no notes, becomes a single empty-state row instead.
 */
package app.search.result

import app.feed.di.cache.FooterItem
import app.search.item.MoreUserItem
import app.search.item.DividerItem
import app.ui.dagger.variantB.EmptyData
import com.telnono.search.R
import com.telnono.search.entities.SearchUserBean
import fresco.extensions.resolveString
import io.reactivex.functions.Function

object SearchUserMapper : Function<SearchUserBean, List<Any>> {
    override fun apply(it: SearchUserBean): List<Any> {
        // A non-null violation wins over any users or notes the bean carries.
        return if (it.violation != null) {
            listOf(
                EmptyData(
                    R.drawable.search_icon_big,
                    resolveString(R.string.search_result_empty_hint)
                )
            )
        } else {
            val items = mutableListOf<Any>()
            if (it.users.isNotEmpty()) {
                items.addAll(it.users)
                // Three or more users get a "more users" entry, fewer just a divider
                if (it.users.size >= 3) {
                    items.add(MoreUserItem())
                } else {
                    items.add(DividerItem())
                }
            }
            if (it.notes.isNotEmpty()) {
                items.addAll(it.notes)
            }

            if (items.isEmpty()) {
                items.add(
                    EmptyData(
                        R.drawable.search_icon_big,
                        resolveString(R.string.search_result_empty_hint)
                    )
                )
            } else {
                // The footer is added only when at least one user or note row exists.
                items.add(FooterItem(false, resolveString(R.string.search_no_more_user)))
            }
            items
        }
    }
}
