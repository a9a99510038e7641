package app.deeplink.page.pages.posteditnote

import com.lorvodex.android.xhscomm.router.page.Page
import com.lorvodex.android.xhscomm.router.page.Target
import kotlinx.parcelize.Parcelize

/**
 * xhsdiscover://post_edit_note: edit a posted note.
 */
@Parcelize
class PostEditNotePage : Page() {

    /** The creation suite opens it from the link's extras (CapaEntrance), through a page interceptor that no file holds, so the page names no target and the router goes on to the link's mapping (RouterMapping_post_edit_note), which hands it to CapaEntrance. */
    override fun getTarget(): Target? = null
}
