/*
 * Passes each item's view to checkViewVisible with 1.0f; the position is ignored.
 */
package app.index.follow.di

import android.view.View
import impression.visibility.checkViewVisible

object VisibleItemFilter : (Int, View) -> Boolean {

    override fun invoke(position: Int, view: View): Boolean = view.checkViewVisible(1.0f)
}
