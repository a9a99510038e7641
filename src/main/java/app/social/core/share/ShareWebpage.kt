package app.social.core.share

/**
 * The page of a web share: its text, its link, its image (a link or a local file) and the
 * image's thumbnail bytes, which some platforms need.
 */
class ShareWebpage {
    var description: String? = null
    var link: String? = null
    var image: String? = null
    var thumbnail: ByteArray? = null
}
