package app.lib.capa.videoedit.model

/**
 * The canvas ratios of the video editor; [typeValue] is the engine's ratio code
 * (XavEditTimeline.changeVideoAspectRatio), -1 keeps the video's own size.
 */
enum class AspectRatio(val typeValue: Int) {
    ASPECT_RATIO_ORIGINAL(-1)
}
