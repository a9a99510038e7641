package xy.utils.ext

import android.view.View

/**
 * Draws the view through a hardware layer, so that animating its alpha does not redraw its
 * content each frame.
 */
fun View.enableHardwareLayer() {
    setLayerType(View.LAYER_TYPE_HARDWARE, null)
}
