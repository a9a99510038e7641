/*
 * Adapts a full-visibility check into a (position, view) predicate used as the impression
 * visibility filter. The position argument is ignored.
 */
package app.home.channel.presenter

import android.view.View
import impression.visibility.checkViewVisible

object ViewVisibleFilter : (Int, View) -> Boolean {

    override fun invoke(position: Int, view: View): Boolean = isFullyVisible(position, view)

    fun isFullyVisible(
        position: Int,
        view: View
    ): Boolean = view.checkViewVisible(1f)
}
