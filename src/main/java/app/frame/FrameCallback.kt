/*
 * Receives each frame delivered through onFrame by whatever produces frames.
 */
package app.frame

import avfoundation.frame.Frame

interface FrameCallback {
    fun onFrame(frame: Frame)
}
