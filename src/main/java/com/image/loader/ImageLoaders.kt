package com.image.loader

import app.image.setImageUriString
import bitmap.request.ImageOptions
import com.facebook.drawee.view.SimpleDraweeView

/** Loads uriString into this view at width x height through the app's loader, with the options' listener. */
fun SimpleDraweeView.loadImageStringFull(uriString: String?, width: Int, height: Int, options: ImageOptions? = null) {
    setImageUriString(uriString, width, height, extensionInfo = options?.toExtensionInfo())
}
