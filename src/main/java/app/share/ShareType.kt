package app.share

/**
 * What a share carries to a platform: a text, an image, a web page link or a mini program.
 */
enum class ShareType {
    TYPE_TEXT,
    TYPE_IMAGE,
    TYPE_LINK,
    TYPE_MINI_PROGRAM
}
