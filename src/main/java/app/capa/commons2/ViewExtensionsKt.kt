package app.capa.commons2

import android.annotation.SuppressLint
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.TextView
import xy.utils.ext.hide
import xy.utils.ext.show
import h.k.r.g0

fun <T : ViewGroup.LayoutParams> View.updateLayoutParams(block: T.() -> Unit) {
    val lp = layoutParams as T
    block(lp)
    layoutParams = lp
}


@SuppressLint("CodeCommentMethod")
fun View.alphaShow(duration: Long = 250) {
    // This returns early only when the view is already fully visible; a visible view that is
    // partly faded still animates up to full alpha.
    if (visibility == View.VISIBLE && alpha == 1f) {
        return
    }
    animate().alpha(1f).setDuration(duration).withStartAction {
        show()
    }.start()
}

@SuppressLint("CodeCommentMethod")
fun View.alphaHide(duration: Long = 250) {
    if (visibility != View.VISIBLE) {
        return
    }
    // The start action shows the view, so the fade runs even when the view was only half hidden.
    animate().alpha(0f).setDuration(duration).withStartAction {
        show()
    }.withEndAction {
        hide()
    }.start()
}

@SuppressLint("CodeCommentMethod")
fun View.alphaShowIf(withAnim: Boolean, duration: Long = 250) {
    if (withAnim) {
        alphaShow(duration)
    } else {
        show()
    }
}

@SuppressLint("CodeCommentMethod")
fun View.alphaHideIf(withAnim: Boolean, duration: Long = 250) {
    if (withAnim) {
        alphaHide(duration)
    } else {
        hide()
    }
}

@SuppressLint("CodeCommentMethod")
fun View.centerCrop(cropWidth: Int, cropHeight: Int) {
    // This reads the layout params directly, so it expects explicit pixel sizes; with MATCH_PARENT
    // or WRAP_CONTENT the values are negative.
    val vw = layoutParams.width
    val vh = layoutParams.height
    // Scale covers the crop box on the tighter axis. For example, a 100x200 view and a 300x300
    // crop give 100*300 > 300*200, so the scale is 300/200 = 1.5.
    val scale: Float = if (vw * cropHeight > cropWidth * vh) {
        cropHeight / vh.toFloat()
    } else {
        cropWidth / vw.toFloat()
    }
    translationX = cropWidth / 2.0f - vw / 2.0f
    translationY = cropHeight / 2.0f - vh / 2.0f
    setScale(scale)
}

@SuppressLint("CodeCommentMethod")
fun View?.runDelayedIfAttached(delay: Long, action: () -> Unit) {
    if (this == null) {
        return
    }
    postDelayed({
        // runs the action only while the view is still attached
        if (g0.J0(this)) {
            action()
        }
    }, delay)
}

fun View?.clipRoundCorners(enable: Boolean, radius: Float = 0f) {
    // Outline clipping needs API 21 or higher; on older versions this call does nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        this?.let {
            it.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(Rect(0, 0, view.width, view.height), radius)
                }
            }
        }
        this?.clipToOutline = enable
    }
}

fun View.forceMeasureHeight(): Int {
    // An existing measurement is reused, so a stale height is returned if the content changed
    // after the last layout.
    if (measuredHeight > 0) {
        return measuredHeight
    }
    measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    return measuredHeight
}


/**
 * 设置TextView的左侧复合Drawable，如Icon等，不支持设置Bounds
 */
@SuppressLint("CodeCommentMethod")
fun TextView.addLeftCompoundDrawable(leftDrawable: Drawable, leftPadding: Int = 0) {
    // setCompoundDrawables uses the drawable's current bounds, so the caller must set the bounds
    // first.
    setCompoundDrawables(leftDrawable, null, null, null)
    compoundDrawablePadding = leftPadding
}

@SuppressLint("CodeCommentMethod")
fun TextView.clearCompoundDrawables() {
    setCompoundDrawables(null, null, null, null)
    compoundDrawablePadding = 0
}

@SuppressLint("CodeCommentMethod")
fun View?.setWidth(width: Int) {
    if (this != null) {
        layoutParams?.let {
            it.width = width
            layoutParams = it
            requestLayout()
        }
    }
}

@SuppressLint("CodeCommentMethod")
fun View?.setHeight(height: Int) {
    if (this != null) {
        layoutParams?.let {
            it.height = height
            layoutParams = it
            requestLayout()
        }
    }
}

fun View.getViewMeasureWidth(): Int {
    measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    return measuredWidth
}

@SuppressLint("CodeCommentMethod")
fun View?.setScale(scale: Float) {
    this?.scaleX = scale
    this?.scaleY = scale
}
