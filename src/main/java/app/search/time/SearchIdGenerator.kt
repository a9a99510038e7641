package app.search.time

import java.util.UUID

/**
 * Ids of searches: one per new search, sent with each of its pages so the server ties them.
 */
object SearchIdGenerator {
    fun create(): String = UUID.randomUUID().toString().replace("-", "")
}
