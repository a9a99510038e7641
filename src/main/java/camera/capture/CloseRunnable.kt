package camera.capture

import media.orientation.CameraDevice

/**
 * Closes the given camera device, if any, when run.
 */
class CloseRunnable(private val cameraDevice: CameraDevice?) : Runnable {
    override fun run() {
        // A null device makes running this a no-op.
        cameraDevice?.close()
    }
}
