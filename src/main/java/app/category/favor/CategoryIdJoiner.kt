/*
 * Joins a list of category ids into one comma-separated string, posts it through FavorApi, and
 * emits the server's reply.
 */
package app.category.favor

import app.network.config.ServiceLocator
import io.reactivex.Observable
import io.reactivex.functions.Function

internal object CategoryIdJoiner : Function<List<String>, Observable<Any>> {
    override fun apply(ids: List<String>): Observable<Any> {
        return ServiceLocator.createService(FavorApi::class.java)
            .saveCategoryIds(ids.joinToString(","))
    }
}
