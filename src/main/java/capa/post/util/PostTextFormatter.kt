package capa.post.util

import com.lorvodex.capa.lib.R
import com.lorvodex.utils.XYUtilsCenter

/**
 * The error text a post shows: the server's own message when it gave one, else, when asked for,
 * the default text of the post's status.
 */
object PostTextFormatter {

    @JvmStatic
    fun formatErrorMsg(message: String?, useDefault: Boolean, postStatus: String): String {
        if (!message.isNullOrBlank()) {
            return message.trim()
        }
        if (!useDefault) {
            return ""
        }
        val textId = when (postStatus) {
            "post_sensitive_words" -> R.string.capa_post_fail_sensitive
            "post_invalid" -> R.string.capa_post_fail_invalid
            "post_status_failed_video_processing" -> R.string.capa_post_fail_video_processing
            "post_status_failed" -> R.string.capa_post_fail
            else -> return ""
        }
        return XYUtilsCenter.getApp().getString(textId)
    }
}
