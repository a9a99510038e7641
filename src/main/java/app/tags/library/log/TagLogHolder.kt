/*
 * Exposes a logger that is looked up through Skynet on every access.
 */
package app.tags.library.log

import skynet.Skynet

open class TagLogHolder {
    companion object {
        val logger: LocationPoiQuery
            get() = Skynet.getService(LocationPoiQuery::class.java)
    }
}
