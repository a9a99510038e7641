/*
 * Crops every shared image to one common ratio taken from the first image, then opens the image
 * edit page once all crops are done. share copies the paths and hands a CropWorker to
 * NetworkState. The worker starts one CropImageWorker per path, all sharing a CountDownLatch sized
 * to the path count, and blocks on it. It then copies the collected results onto the selection,
 * unless the inherited stopped flag was set by stop().
 */
package photoshare

import android.content.Context
import app.capa.commons2.NetworkState
import app.capa.crop.CropImageWorker
import app.capa.crop.CropResult
import app.capa.crop.CropUtils
import java.util.concurrent.CountDownLatch

/**
 * Multi-image share: crop ALL images first, wait for all to complete,
 * then open edit page.
 */
class MultiPhotoShare : PhotoShareBase() {

    override fun share(context: Context, spec: ShareSpec) {
        val paths = ArrayList<String>()
        paths.addAll(spec.paths)

        NetworkState.execute(CropWorker(paths, context), "PhotoShare")
    }

    private inner class CropWorker(
        private val paths: List<String>,
        private val context: Context,
    ) : Runnable {

        /**
         * Runs on the NetworkState thread, so latch.await does not block the caller; needs at
         * least one path, since paths[0] is read first.
         */
        override fun run() {
            // Use first image to determine unified ratio
            val firstPath = paths[0]
            val firstItem = createItem(firstPath)
            val ratio = CropUtils.getTargetRatio(firstPath, firstItem.getWidth(), firstItem.getHeight())

            val cropResults = HashMap<String, CropResult>()
            val latch = CountDownLatch(paths.size)

            for (path in paths) {
                val albumItem = createAndSelect(path)
                val cropInfo = makeCropInfo2(ratio, albumItem)
                // Each callback keys its result by path, so duplicate paths leave a single map
                // entry, from whichever finished last.
                val worker = CropImageWorker(cropInfo, latch, CropCallback(path, ratio, latch, cropResults))
                NetworkState.execute(worker, "CropImage")
            }

            try {
                latch.await()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

            if (stopped) {
                return
            }
            applyCropResults(cropResults)
            openImageEdit(context)
        }

        private inner class CropCallback(
            private val path: String,
            private val ratio: Float,
            private val latch: CountDownLatch,
            private val results: HashMap<String, CropResult>,
        ) : CropImageWorker.Callback2 {
            override fun onSuccess(result: CropResult?) {
                if (stopped) {
                    return
                }
                // Several crop workers may write to this map concurrently, so writes hold its lock.
                synchronized(results) {
                    results[path] = result!!
                }
            }

            override fun onError(e: Throwable?) {
            }
        }
    }

    private fun applyCropResults(results: HashMap<String, CropResult>) {
        val items = selection.getItems()
        // Every selection item with a matching path gets that crop path; a path with no entry,
        // such as a failed crop, leaves its item untouched.
        for ((key, value) in results) {
            for (item in items) {
                if (item.getPath() == key) {
                    item.setCropPath(value.result.path)
                }
            }
        }
    }
}
