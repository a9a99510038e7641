/*
 * Contract for a yes/no check on a bitmap, meant to run off the main thread.
 */
package capa.detect

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.WorkerThread

interface BitmapDetector {
  @WorkerThread
  fun detect(detectorBitmap: Bitmap, context: Context): Boolean
}
