package lib.core.widgets.input.emoji

import com.lorvodex.utils.XYUtilsCenter
import com.lorvodex.top.ui.R
import lib.core.widgets.input.emoji.bean.AppProtos

/**
 * The emoji panel's data: every emoji of the app (the resource arrays that EmojiHandler reads, in
 * the same order) and those used lately, the latest first.
 */
object DaggerComponent {
    private const val MAX_RECENT = 7

    private val recents = ArrayList<AppProtos>()

    fun getEmojis(): List<AppProtos> {
        val resources = XYUtilsCenter.getApp().resources
        val names = resources.getStringArray(R.array.top_emoji_name)
        val images = resources.obtainTypedArray(R.array.top_emoji_res)
        val emojis = names.mapIndexed { i, name -> AppProtos(name, images.getResourceId(i, 0)) }
        images.recycle()
        return emojis
    }

    fun addRecentEmoji(emoji: AppProtos) {
        recents.remove(emoji)
        recents.add(0, emoji)
        while (recents.size > MAX_RECENT) {
            recents.removeAt(recents.size - 1)
        }
    }
}
