/*
 * Supplies the PagesView bitmap from the outBitmap given at construction, which subclasses may
 * override.
 */
package app.tags.loadmore

import android.content.Context
import android.graphics.Bitmap

open class ContinuousPagesView(open val outBitmap: Bitmap, context: Context) :
    PagesView(context) {

    override fun getBitmap(): Bitmap? {
        return this.outBitmap
    }

}
