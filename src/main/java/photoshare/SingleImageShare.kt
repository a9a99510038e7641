/*
 * Crops a single shared image to the ratio CropUtils picks for it, then opens the image edit page
 * from the crop callback.
 */
package photoshare

import android.content.Context
import app.capa.commons2.NetworkState
import app.capa.crop.CropImageWorker
import app.capa.crop.CropResult
import app.capa.crop.CropUtils

/**
 * Single-image share: crop one image → open edit page.
 */
class SingleImageShare : PhotoShareBase() {

    /**
     * Reading the image size and building the crop info happen on the calling thread; only the
     * crop itself goes to NetworkState.
     */
    override fun share(context: Context, spec: ShareSpec) {
        val rawPath = spec.paths[0]
        val albumItem = createAndSelect(rawPath)
        val ratio = CropUtils.getTargetRatio(rawPath, albumItem.getWidth(), albumItem.getHeight())
        val cropInfo = makeCropInfo2(ratio, albumItem)

        // The latch argument is null because nothing waits on this one crop.
        val worker = CropImageWorker(cropInfo, null, object : CropImageWorker.Callback2 {
            override fun onSuccess(result: CropResult?) {
                if (stopped) {
                    return
                }
                albumItem.setCropPath(result?.result!!.path)
                openImageEdit(context)
            }

            override fun onError(e: Throwable?) {
            }
        })

        NetworkState.execute(worker, "SigPhShare")
    }
}
