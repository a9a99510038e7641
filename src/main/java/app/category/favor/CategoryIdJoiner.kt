package app.category.favor

import app.network.config.ServiceLocator
import p.a.b0_2
import p.a.x0.o_2

internal object CategoryIdJoiner : o_2<List<String>, b0_2<Any>> {
    override fun apply(it: List<String>): b0_2<Any> {
        // Sends ids as one comma-joined string, e.g. ["15","3"] becomes "15,3"; an empty list
        // sends "".
        return ServiceLocator.componentFactory.createService(FavorApi::class.java)
            .saveCategoryIds(it.joinToString(","))
    }
}
