/*
 * Callback that receives the pages view once it is ready; that view may be null.
 */
package tags.library.pages.callbacks

import android.view.View

interface PagesViewAttachListener {
    fun onPagesViewReady(pagesView: View?)
}
