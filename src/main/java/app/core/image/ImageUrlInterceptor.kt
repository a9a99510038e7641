package app.core.image

import android.net.Uri

/**
 * Rewrites the address of an image before an image view asks for it. This one keeps the address
 * as given; a subclass put in XYImageView.interceptImageUrl changes it for every view.
 */
open class ImageUrlInterceptor {

    open fun intercept(uri: Uri, callerContext: Any?): Uri = uri
}
