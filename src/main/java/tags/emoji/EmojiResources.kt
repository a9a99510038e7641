/*
 * Matches two parallel resource arrays, emoji codes and resource ids, by index to find a code's id
 * or build the sticker list; both arrays load lazily on first use.
 */
package tags.emoji

import android.content.Context
import com.lorvodex.tags.library.R
import sticker.model.EmojiSticker

class EmojiResources(val context: Context) {
    private val mCodeArr by lazy { context.resources.getStringArray(R.array.tags_hot_emoji_code) }
    private val mIdsArr by lazy { loadResourceIds() }

    fun getIdForCode(code: String): Int {
        var idx = mCodeArr.indexOf(code)
        if (idx != -1) {
            return mIdsArr[idx]
        }
        return -1;
    }

    fun getEmojiList(): List<EmojiSticker> {
        val result = ArrayList<EmojiSticker>()
        var index = 0
        mCodeArr.forEach {
            // The post-increment makes index - 1 the current position, and codes beyond the end of
            // the id array are dropped, so 10 codes and 8 ids give 8 stickers.
            if (mIdsArr.size > index++) {
                val id = mIdsArr[index - 1]
                result.add(EmojiSticker(id, it))
            }
        }
        return result
    }

    private fun loadResourceIds(): IntArray {
        val a = context.resources.obtainTypedArray(R.array.tags_hot_emoji_resource)
        val num = a.length()
        val ids = IntArray(num)

        for (i in 0 until ids.size) {
            // Entries that do not resolve to a resource become 0.
            ids[i] = a.getResourceId(i, 0)
        }
        a.recycle()
        return ids
    }
}
