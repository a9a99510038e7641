/*
 * Single callback that is told which view has just been attached.
 */
package tags.library.pages.callbacks

import android.view.View

interface PagesViewReadyListener {
    fun onViewAttached(view: View)
}
