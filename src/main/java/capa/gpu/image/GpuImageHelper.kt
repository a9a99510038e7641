/*
 * Applies GPUImage filter groups to bitmaps through one lazily created helper reached via
 * getInstance. init must run first; until then gpuImage is null and both processing methods return
 * null.
 */
package capa.gpu.image

import android.content.Context
import android.graphics.Bitmap
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup

@Deprecated("see [CapaImageRenderer]")
class GpuImageHelper {

    private var gpuImage: GPUImage? = null
    private var context: Context? = null

    fun release() {
        gpuImage?.deleteImage()
        gpuImage = null
        // Dropping the shared instance makes the next getInstance build a new helper that needs
        // init again.
        sInstance = null
    }

    fun processBitmap(originBitmap: Bitmap, filterGroup: GPUImageFilterGroup): Bitmap? {
        gpuImage?.setImage(originBitmap)
        gpuImage?.setFilter(filterGroup)
        return gpuImage?.getBitmapWithFilterApplied()

    }

    /**
     * Renders the image last set by processBitmap with a new filter group.
     */
    fun processFilterGroup(filterGroup: GPUImageFilterGroup): Bitmap? {
        gpuImage?.setFilter(filterGroup)
        return gpuImage?.getBitmapWithFilterApplied()
    }

    fun init(context: Context) {
        // A non-null context makes later init calls on this helper do nothing, even with another
        // Context.
        if (this.context == null) {
            this.context = context
            gpuImage = GPUImage(context)
        }
    }

    companion object {

        private var sInstance: GpuImageHelper? = null

        fun getInstance(): GpuImageHelper {
            if (sInstance == null) {
                sInstance = GpuImageHelper()
            }
            return sInstance as GpuImageHelper
        }
    }
}
