/*
 * Keeps an album grid cell square by measuring its height with the width's spec.
 */
package com.lorvodex.capa.top.feat.album.v2.content.item

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** One square cell of the album grid (capa_album_meida_item_layout). */
class CapaAlbumItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height gets the width's spec, so under an exact 120 px width spec the cell is also
        // 120 px tall.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
