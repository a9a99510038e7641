package capa.ui.util

import android.annotation.SuppressLint
import capa.image.download.view.gesture.detector.Controller

/**
 * Bridges rotation gestures into a reactive stream without changing the detector's default return
 * value.
 */
@SuppressLint("CodeCommentClass")
class RotationEventListener(private val event: io.reactivex.subjects.PublishSubject<Float>): Controller.Listener() {

    // Forwards the detector's current rotation, if any, to the event stream.
    override fun onRotationChanged(rotationDetector: Controller?): Boolean {
        // A null detector emits nothing; the rotation is narrowed to Float.
        rotationDetector?.rotation()?.let { event.onNext(it.toFloat()) }
        return super.onRotationChanged(rotationDetector)
    }
}
