/*
 * Helpers for Android views: they resolve colors, drawables and strings, resize views and change
 * their margins, show or hide views with an optional alpha fade, clip views to a rounded outline,
 * enlarge touch areas and measure how much of a view is on screen. When fitDark is true, resources
 * are looked up through SkinResourceUtils; otherwise they come from the view's own resources. Each
 * function works on its own and holds no shared state.
 */
package fresco.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import skin.utils.SkinResourceUtils
import xy.utils.device.DisplayUtils
import xy.utils.device.StringUtils
import xy.utils.ext.ViewUtils

// Color
fun View.color(@ColorRes resid: Int, fitDark: Boolean = false): Int {
    return if (fitDark) {
        SkinResourceUtils.getSkinColor(resid)
    } else {
        resources.getColor(resid)
    }
}

// Drawable
fun View.drawable(@DrawableRes resid: Int, fitDark: Boolean = false): Drawable {
    return if (fitDark) {
        SkinResourceUtils.getSkinDrawable(resid)
    } else {
        resources.getDrawable(resid)
    }
}

// String
fun resolveString(@StringRes resid: Int, fitDark: Boolean = false): String {
    // With no view receiver, the non-skin path reads the string through StringUtils instead of
    // view resources.
    return if (fitDark) {
        SkinResourceUtils.getSkinString(resid)
    } else {
        StringUtils.getStringById(resid)
    }
}

fun formatString(@StringRes resid: Int, vararg formatArgs: Any): String {
    return StringUtils.getFormattedString(resid, *formatArgs)
}

fun View.string(@StringRes resid: Int, fitDark: Boolean = false): String {
    return if (fitDark) {
        SkinResourceUtils.getSkinString(resid)
    } else {
        resources.getString(resid)
    }
}

/**
 * Formats with the view's resources only; this overload has no skin lookup.
 */
fun View.string(@StringRes resid: Int, vararg formatArgs: Any): String {
    return resources.getString(resid, *formatArgs)
}

fun setWidth(view: View?, width: Int) {
    view?.let {
        // A view with no layout params yet is left unchanged; assigning the params back and
        // requesting layout makes the new width take effect.
        val layoutParams = it.layoutParams
        if (layoutParams != null) {
            layoutParams.width = width
            it.layoutParams = layoutParams
            it.requestLayout()
        }
    }
}

fun setHeight(view: View?, height: Int) {
    view?.let {
        val layoutParams = it.layoutParams
        if (layoutParams != null) {
            layoutParams.height = height
            it.layoutParams = layoutParams
            it.requestLayout()
        }
    }
}

fun setMarginTop(view: View?, marginTop: Int) {
    view?.let {
        val layoutParams = it.layoutParams
        if (layoutParams != null) {
            // Only MarginLayoutParams carry margins, so for other param types nothing happens; the
            // left, right and bottom margins are kept as they are.
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.setMargins(layoutParams.leftMargin, marginTop, layoutParams.rightMargin, layoutParams.bottomMargin)
                it.requestLayout()
            }
        }
    }
}

/**
 * Inflate [layoutResId] with this [android.view.ViewGroup] as root.
 */
fun ViewGroup.inflate(context: Context, layoutResId: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutResId, this, attachToRoot)
}

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

fun View.show(animate: Boolean = false, duration: Long = 300L) {
    if (animate) {
        // Alpha is set to 0 before the view becomes visible, so the fade starts from transparent
        // instead of showing the view at full opacity first.
        alpha = 0f
        visibility = View.VISIBLE
        animate()
            .setDuration(duration)
            .setInterpolator(androidx.interpolator.view.animation.FastOutSlowInInterpolator())
            .withLayer()
            .alpha(1.0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animation.removeAllListeners()
                }
            })
    } else {
        visibility = View.VISIBLE
    }
}

fun View.showIf(condition: Boolean){
    // The true branch uses the immediate, non-animated show, and the false branch calls
    // ViewUtils.hide rather than the hide defined below.
    if(condition)show()else ViewUtils.hide(this)
}

fun View.hide(animate: Boolean = false, duration: Long = 300L) {
    if (animate) {
        animate()
            .setDuration(duration)
            .setInterpolator(androidx.interpolator.view.animation.LinearOutSlowInInterpolator())
            .withLayer()
            .alpha(0.0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animation.removeAllListeners()
                    // GONE is set only after the fade ends, and alpha goes back to 1 so that a
                    // later non-animated show, which only changes visibility, makes the view
                    // visible again.
                    visibility = View.GONE
                    alpha=1f
                }
            })
    } else {
        visibility = View.GONE
    }
}

fun setRoundedOutline(view: View?, enable: Boolean, radius: Float = 0f) {
    // Below Lollipop nothing happens. The outline is rebuilt from the current width and height
    // each time it is requested, so it follows size changes; with enable false the provider is
    // still set but nothing is clipped.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        view?.let {
            view.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    val left = 0
                    val top = 0
                    val right = view.width
                    val bottom = view.height

                    val rect = Rect(left, top, right, bottom)
                    outline.setRoundRect(rect, radius)
                }
            }
        }

        view?.clipToOutline = enable
    }
}

/**
 * 扩大点击面积
 */
fun View.scaleTouch(
    padding: Float,
    top: Float = padding,
    bottom: Float = padding,
    left: Float = padding,
    right: Float = padding
) {
    // The cast throws if the view has no parent. Posting waits for layout so getHitRect returns
    // real bounds; each side grows by the dp amount converted to pixels. A parent holds one touch
    // delegate, so calling this on a sibling replaces the earlier one.
    val parentView = parent as View
    post(object : Runnable {
        override fun run() {
            val rect = Rect()
            getHitRect(rect)
            rect.top -= DisplayUtils.dpToPx(top)
            rect.bottom += DisplayUtils.dpToPx(bottom)
            rect.left -= DisplayUtils.dpToPx(left)
            rect.right += DisplayUtils.dpToPx(right)
            val delegate = TouchDelegate(rect, this@scaleTouch)
            parentView.touchDelegate = delegate
        }
    })
}

/**
 * getLocalVisibleRect gives the visible part and getHitRect the full bounds. A view 200 px wide
 * with 50 px clipped returns 150/200 = 0.75; a view that is fully off screen or has zero width
 * returns 0.
 */
fun View.calculateHorizontalVisualPct(): Float {
    val rect = Rect()
    //获得view显示的面积 由此计算出可视宽度/子view宽度 真实显示宽度比例
    val hasRectangle = this.getLocalVisibleRect(rect)
    //view显示的宽度
    val visibleWidth = if (hasRectangle) {
        rect.width()
    } else 0
    //子View的宽度
    this.getHitRect(rect)
    val fullWidth = rect.width()
    return if (fullWidth == 0) {
        fullWidth.toFloat()
    } else visibleWidth.toFloat() / fullWidth
}


/**
 * Same calculation on the vertical axis: visible height divided by full hit-rect height.
 */
fun View.calculateVerticalVisualPct(): Float {
    val rect = Rect()
    //获得view显示的面积 由此计算出可视高度/子view高度 真实显示高度比例
    val hasRectangle = this.getLocalVisibleRect(rect)
    //view显示的高度
    val visibleHeight = if (hasRectangle) {
        rect.height()
    } else 0
    //子View的高度
    this.getHitRect(rect)
    val fullHeight = rect.height()
    return if (fullHeight == 0) {
        fullHeight.toFloat()
    } else visibleHeight.toFloat() / fullHeight
}

/**
 * The check is inclusive and percent is a fraction, so 0.5 means at least half the height is
 * visible.
 */
fun View.checkVerticalVisualPctMoreThan(percent: Float): Boolean {
    return this.calculateVerticalVisualPct() >= percent
}
