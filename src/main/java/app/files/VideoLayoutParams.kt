/*
 * Builds ConstraintLayout params whose top and bottom are tied to the video guide lines. The
 * condition compares the values returned by CapaToast.videoHeight and screenHeight.
 */
package app.files

import androidx.constraintlayout.widget.ConstraintLayout
import com.telnono.notedetail.R

/**
 * Layout params constrained between the video guide lines.
 */
fun createVideoLayoutParams(): ConstraintLayout.LayoutParams {
  // A size of 0 means match-constraint, so the view fills the area between its constraints.
  val layoutParams = ConstraintLayout.LayoutParams(0, 0)
  if (CapaToast.let { it.videoHeight() < it.screenHeight() }) {
    layoutParams.bottomToBottom = R.id.videoBottomGuideLine
    layoutParams.topToTop = R.id.videoTopGuideLine
    // 0 is ConstraintLayout's parent id, so start and end attach to the parent.
    layoutParams.startToStart = 0
    layoutParams.endToEnd = 0
  } else {
    layoutParams.bottomToBottom = R.id.videoBottomGuideLine
    layoutParams.topToTop = R.id.videoTopGuideLine
    layoutParams.startToStart = 0
    layoutParams.endToEnd = 0
  }
  return layoutParams
}
