package app.files

import com.lorvodex.utils.XYUtilsCenter
import com.telnono.notedetail.R

/**
 * The hint of the comment inputs: a hint set for a reply until reset, else the default one.
 */
object CommentHintHelper {
    private var hint: String? = null

    fun setHint(text: String?) {
        hint = text
    }

    fun reset() {
        hint = null
    }

    fun getHint(): String = hint ?: XYUtilsCenter.getApp().getString(R.string.comment_hint_default)
}
