package app.feedback.di.model

/**
 * One image of the feedback screen's strip: the [url] it shows (the picked file) and the
 * [fileId] the server filed it under when it was uploaded; a non-zero [imageRes] marks the add
 * button, shown from that drawable instead.
 */
data class ImageItem(val url: String, val fileId: String, val imageRes: Int = 0)
