package app.camera.result

import android.graphics.Bitmap

/**
 * One rendered picture, ready to be shown.
 */
class Frame(val bitmap: Bitmap)
