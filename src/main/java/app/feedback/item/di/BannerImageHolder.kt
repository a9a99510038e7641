/*
 * Wraps a banner view so a list item can show an image and report taps. bindImage loads the item's
 * URL as a rounded image, and clicks turns taps into an Observable through throttleClicks.
 */
package app.feedback.item.di

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import app.core.controller.ViewWrapper
import app.feedback.di.model.ImageItem
import com.facebook.drawee.view.SimpleDraweeView
import fresco.extensions.loadImageRoundRect
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

class BannerImageHolder(view:View):ViewWrapper<View>(view) {


    fun clicks():Observable<Unit> =view.throttleClicks()

    /**
     * Sizes use system display metrics, so at density 2.0 the 120dp sides become 240px and the 4dp
     * radius becomes 8f. If the wrapped view is not a SimpleDraweeView, nothing is bound.
     */
    fun bindImage(data: ImageItem) {
        (view as? SimpleDraweeView)?.apply {
            // 120dp x 120dp image with 4dp rounded corners
            loadImageRoundRect(
                data.url,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120f, Resources.getSystem().displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120f, Resources.getSystem().displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics)
            )

            // 0 means no local resource. Any other value is set after the URL load has been
            // requested.
            if (data.imageRes != 0){
                setImageResource(data.imageRes)
            }
        }
    }
}
