package app.capa.videoedit

/**
 * The video filters' manager; its SpaceLineListener is told by the canvas transform (TransformPresenter)
 * when a layer snaps to a guide line, so the view can show that line.
 */
class FilterManager {
    interface SpaceLineListener {
        fun showRotationLine(show: Boolean, degree: Float)
        fun showVerticalCenterLine(show: Boolean)
        fun showHorizontalCenterLine(show: Boolean)
        fun onOffsetChanged(offsetX: Int, offsetY: Int)
    }
}
