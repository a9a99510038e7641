/*
 * Requests loading a filter by string id with a callback, and offers clear.
 */
package app.capa.filter.callback

interface FilterLoadListener {
    fun loadFilter(filterId: String, callBack: () -> Unit)
    fun clear()
}
