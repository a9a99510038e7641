/*
 * A RecyclerView that remembers findViewById results by id in a map created on first lookup.
 * clearCache empties the map, so later lookups search the views again.
 */
package knowledge.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.util.HashMap

/**
 * RecyclerView supports view cache.
 */
class CachedRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0)
    : RecyclerView(context, attrs, defStyle) {

    private var viewCache: HashMap<Int, View?>? = null

    fun clearCache() {
        viewCache?.clear()
    }

    fun findCachedViewById(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        // A miss stores null, but a stored null still reads as absent, so that id is searched
        // again on every call.
        return cache[id] ?: findViewById<View>(id).also { cache[id] = it }
    }
}
