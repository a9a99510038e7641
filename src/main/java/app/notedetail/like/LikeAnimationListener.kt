/*
 * Re-enables the like layout when the like animation ends, so the layout can be tapped again once
 * the animation finishes.
 */
package app.notedetail.like

import android.animation.Animator
import android.widget.LinearLayout
import app.like.anim.AnimatorEndCallback

/**
 * 类型：AnimatorEndCallback
 * 功效：喜欢动画结束回调
 * 描述：动画结束后重新启用喜欢布局
 */
class LikeAnimationListener(private val likeLayout: LinearLayout) :
  AnimatorEndCallback() {
  override fun onAnimationEnd(animator: Animator) {
    likeLayout.isEnabled = true
  }
}
