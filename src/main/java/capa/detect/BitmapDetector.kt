package capa.detect

import android.content.Context
import android.graphics.Bitmap
import h.b.z0

/**
 * Implementations return a yes/no verdict for one bitmap, given a context.
 */
interface BitmapDetector {
  @z0
  fun detect(detectorBitmap: Bitmap, context: Context): Boolean
}
