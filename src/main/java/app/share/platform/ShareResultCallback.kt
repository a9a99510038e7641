package app.share.platform

import android.graphics.Bitmap
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.image.CloseableImage
import io.reactivex.subjects.BehaviorSubject

/**
 * Takes the image Fresco fetched for a share, saves it to the share folder and hands its file
 * path to [resultSubject]; a failed fetch or save ends the subject with an error.
 */
class ShareResultCallback(private val resultSubject: BehaviorSubject<String>) : BaseBitmapDataSubscriber() {

    override fun onNewResultImpl(bitmap: Bitmap?) {
        val path = ShareImageManager.saveShareImage(bitmap)
        if (path.isEmpty()) {
            resultSubject.onError(IllegalStateException("share image not saved"))
        } else {
            // Not completed: an image already in memory comes back before the share subscribes,
            // and a completed BehaviorSubject would hand the late subscriber no path.
            resultSubject.onNext(path)
        }
    }

    override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
        resultSubject.onError(dataSource.failureCause ?: IllegalStateException("share image not loaded"))
    }
}
