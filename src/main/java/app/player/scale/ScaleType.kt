package app.player.scale

/**
 * How a video fills its view: as the player lays it out by default, covering the view (cut at the
 * sides), or fitting inside it.
 */
enum class ScaleType {
    DEFAULT,
    CenterCrop,
    FitCenter
}
