/*
 * Renders a view into a bitmap by measuring it unconstrained, laying it out at that size and
 * copying its drawing cache into a reference-counted wrapper.
 */
package capa.bitmap

import android.graphics.Bitmap
import android.view.View
import xy.utils.device.DeviceUtils

/**
 * View转换图片
 */
inline fun DeviceUtils.convertToBitmap(view: View, autoScale: Boolean = true): com.facebook.common.references.CloseableReference<Bitmap> {
 view.isDrawingCacheEnabled = true
 view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
  View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
 view.layout(0, 0, view.measuredWidth, view.measuredHeight)
 view.buildDrawingCache(autoScale)
 // The copy keeps the bitmap alive after the cache is released on the next line.
 val bitmap = BitmapPool.wrapBitmap(view.drawingCache.let { it.copy(it.config, false) })
 view.isDrawingCacheEnabled = false
 return bitmap
}
