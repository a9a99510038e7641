package app.bgm

/**
 * The server's check of uploaded images (GET image/detect), held by ViolationHolder.
 */
class ImageDetectResult
