/*
 * Shows a square focus indicator that replays an inflated animation on its single ImageView each
 * time a focus point is given. The constructor sizes the view from a theme dimension and adds the
 * overlay image, which starts fully transparent. The animator is bound to that image when the view
 * is constructed. focusAt moves the whole view by translation and restarts the animation.
 */
package camera.focus

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.lorvodex.android.avfoundation.R

class FocusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val outer: ImageView = ImageView(context, attrs, defStyleAttr).also {
        it.setImageResource(R.drawable.avfoundation_new_camera_focus_outer)
        it.layoutParams = ViewGroup.LayoutParams(-1, -1)
        it.alpha = 0f
    }

    private val animator: Animator = loadAnimator(R.animator.avfoundation_new_camera_focus_outer, outer)

    init {
        context.resources.apply {
            getDimensionPixelSize(com.lorvodex.xhstheme.R.dimen.xhs_theme_dimension_50).also {
                layoutParams = ViewGroup.LayoutParams(it, it)
            }
        }
        // Turning clipping off lets the overlay draw past this view's bounds and padding.
        this.clipToPadding = false
        this.clipChildren = false

        addView(outer)
    }

    private fun loadAnimator(id: Int, target: View): Animator {
        return AnimatorInflater.loadAnimator(context, id).also { it.setTarget(target) }
    }

    fun focusAt(x: Float, y: Float) {
        // Translation offsets the view's top-left corner from its laid-out position, so x and y
        // are offsets rather than a centre point.
        this.translationX = x
        this.translationY = y

        with(animator) {
            // Cancelling first restarts an animation that is still running from an earlier call.
            cancel()
            start()
        }
    }
}
