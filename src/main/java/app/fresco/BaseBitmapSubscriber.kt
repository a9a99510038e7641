package app.fresco

import android.graphics.Bitmap
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage

/**
 * The image pipeline's bitmap subscriber with one result each: the decoded bitmap, or the failure
 * (a result with no bitmap counts as a failure with no cause).
 */
abstract class BaseBitmapSubscriber : BaseBitmapDataSubscriber() {

    abstract fun onNewResult(bitmap: Bitmap)

    abstract fun onFailure(throwable: Throwable?)

    override fun onNewResultImpl(bitmap: Bitmap?) {
        if (bitmap != null) onNewResult(bitmap) else onFailure(null)
    }

    override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
        onFailure(dataSource.failureCause)
    }
}
