package app.entities2

/**
 * The answer to an image upload: the id the server filed the image under.
 */
data class UploadImageResult(val fileid: String = "")
