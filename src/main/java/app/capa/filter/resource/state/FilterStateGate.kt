package app.capa.filter.resource.state

import android.content.Context
import java.lang.ref.WeakReference

/**
 * Whether a filter panel is open (between [enterFilterMode] and [exitFilterMode]), and on which page.
 */
object FilterStateGate {

    private var page: WeakReference<Context>? = null

    /** Whether the open panel edits several pictures at once. */
    var multiPicture: Boolean = false
        private set

    val inFilterMode: Boolean
        get() = page?.get() != null

    fun enterFilterMode(context: Context, multiPicture: Boolean) {
        page = WeakReference(context)
        this.multiPicture = multiPicture
    }

    fun exitFilterMode(multiPicture: Boolean) {
        page = null
        this.multiPicture = multiPicture
    }
}
