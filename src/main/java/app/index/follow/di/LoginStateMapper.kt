/*
 * Turns the ignored trigger string into the first page. Logged-out users get one not-logged-in
 * placeholder without a network call, and logged-in users get the follow feed requested with an
 * empty cursor.
 */
package app.index.follow.di

import account.login.api.AccountManager
import app.network.config.ServiceLocator
import app.ui.dagger.variantB.state.StatePlaceholderItem
import com.telnono.index.R
import io.reactivex.Observable
import io.reactivex.functions.Function

object LoginStateMapper : Function<String, Observable<List<Any>>> {
    override fun apply(it: String): Observable<List<Any>> {
        return if (!AccountManager.isLoggedIn) {
            Observable.just<List<Any>>(
                listOf(
                    StatePlaceholderItem(
                        R.drawable.index_follow_feed_empty_ic,
                        R.string.index_follow_feed_not_login_desc,
                        R.string.index_follow_feed_not_login_btn
                    )
                )
            )
        } else {
            // map widens the result to List<Any> so it matches the placeholder branch.
            ServiceLocator.getService(FollowFeedApi::class.java).getFollowFeed("").map<List<Any>> { it }
        }
    }
}
