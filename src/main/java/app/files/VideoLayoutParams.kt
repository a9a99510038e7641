package app.files

import androidx.constraintlayout.widget.ConstraintLayout
import com.telnono.notedetail.R

/**
 * Layout params constrained between the video guide lines.
 */
fun createVideoLayoutParams(): ConstraintLayout.b {
  val layoutParams = ConstraintLayout.b(0, 0)
  // Both branches set the same constraints, so the view always spans the space between the video
  // guide lines with zero-sized dimensions.
  if (CapaToast.let { it.videoHeight() < it.screenHeight() }) {
    layoutParams.k = R.id.videoBottomGuideLine
    layoutParams.h = R.id.videoTopGuideLine
    layoutParams.q = 0
    layoutParams.s = 0
  } else {
    layoutParams.k = R.id.videoBottomGuideLine
    layoutParams.h = R.id.videoTopGuideLine
    layoutParams.q = 0
    layoutParams.s = 0
  }
  return layoutParams
}
