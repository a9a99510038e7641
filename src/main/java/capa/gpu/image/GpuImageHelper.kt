package capa.gpu.image

import android.content.Context
import android.graphics.Bitmap
import r.a.a.a.a.b
import r.a.a.a.a.f0_2

@Deprecated("see [CapaImageRenderer]")
class GpuImageHelper {

    private var gpuImage: b? = null
    private var context: Context? = null

    fun release() {
        gpuImage?.g()
        gpuImage = null
        // Clearing the shared instance means the next getInstance call builds a fresh helper,
        // which needs init again.
        sInstance = null
    }

    fun processBitmap(originBitmap: Bitmap, filterGroup: f0_2): Bitmap? {
        // Every call returns null until init has run.
        gpuImage?.u(originBitmap)
        gpuImage?.s(filterGroup)
        return gpuImage?.i()

    }

    fun processFilterGroup(filterGroup: f0_2): Bitmap? {
        gpuImage?.s(filterGroup)
        return gpuImage?.i()
    }

    fun init(context: Context) {
        // Only the first context is kept; later calls are ignored even after release, until
        // getInstance returns a new helper.
        if (this.context == null) {
            this.context = context
            gpuImage = b(context)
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
