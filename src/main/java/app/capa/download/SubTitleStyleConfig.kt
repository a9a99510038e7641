package app.capa.download

import androidx.annotation.StringRes
import com.lorvodex.capa.lib.R

/**
 * Default texts of the sub titles: styles 13, 14 and 15 carry a sub title beside the main one.
 */
object SubTitleStyleConfig {

    /** Style 13 shows its sub title above the main title, 14 and 15 below it. */
    @StringRes
    fun getDefaultSubTitleContent(styleId: Int): Int =
        if (styleId == 13) R.string.capa_sub_title_default_top
        else R.string.capa_sub_title_default_bottom
}
