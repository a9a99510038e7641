/*
 * Caches typefaces loaded from assets under font/ or from a file path in one map keyed by font
 * name, so a name loaded by one method is returned by the other.
 */
package app.keyboard

import android.content.Context
import android.graphics.Typeface
import java.lang.ref.SoftReference
import java.util.HashMap

object FontCache {
    /**
     * Soft references let the system reclaim typefaces under memory pressure; a cleared entry is
     * reloaded on the next call.
     */
    private val fontCache = HashMap<String, SoftReference<Typeface>>()

    @JvmStatic
    fun getTypefaceFromAssets(fontname: String, context: Context?): Typeface? {
        if (context == null) return null

        var typeface = fontCache[fontname]?.get()
        if (typeface == null) {
            typeface = try {
                Typeface.createFromAsset(context.assets, "font/$fontname")
            } catch (e: Exception) {
                // A failed load returns null and caches nothing, so the next call tries again.
                return null
            }
            fontCache[fontname] = SoftReference(typeface)
        }
        return typeface
    }

    fun getTypefaceFromFile(fontname: String, filePath: String?): Typeface? {
        var typeface = fontCache[fontname]?.get()
        if (typeface == null) {
            typeface = try {
                Typeface.createFromFile(filePath)
            } catch (e: Exception) {
                return null
            }
            fontCache[fontname] = SoftReference(typeface)
        }
        return typeface
    }
}
