/*
 * Opens the photo edit page by firing an implicit intent under a custom action. Its data is the
 * post-note link carrying a JSON photo model.
 */
package app.capa.launcher

import android.app.Activity
import android.content.Intent
import android.net.Uri

class PhotoEditNavigator {

    companion object {

        private const val EXTRA_EDIT_PHOTO_LINK = "xhsdiscover://post_note"

        private const val EXTRA_CAPA_PHOTO_MODEL = "capa_photo_model"

        private const val EXTRA_CAPA_POST_ACTION = "com.lorvodex.xhs.FROMCAPA"

        fun Activity.showEditPage(json: String) {
            val intent = Intent()
            // The JSON goes in, URI-encoded, as the capa_photo_model query value of the post-note link.
            intent.data = Uri.parse("$EXTRA_EDIT_PHOTO_LINK?$EXTRA_CAPA_PHOTO_MODEL=${Uri.encode(json)}")
            intent.action = EXTRA_CAPA_POST_ACTION
            // startActivity throws ActivityNotFoundException if no installed activity handles this
            // action and link.
            startActivity(intent)
        }
    }
}
