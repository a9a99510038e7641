package app.video.widget.di

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import xy.utils.ext.hide
import xy.utils.ext.show
import xy.utils.ext.ViewUtils
import com.airbnb.lottie.LottieAnimationView
import com.lorvodex.redplayer.v2.RedVideoView

class VideoPlayerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : RedVideoView(context, attrs) {
    private val pauseView: LottieAnimationView

    init {
        pauseView = LottieAnimationView(context).apply {
            setAnimation("video/matrix_video_feed_pause_anim.json")
            hide()
        }

        // 144dp is converted with system metrics, giving a square icon centred in the player.
        val lpw = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 144f, Resources.getSystem().displayMetrics).toInt()
        val lph = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 144f, Resources.getSystem().displayMetrics).toInt()
        val layoutParams = FrameLayout.LayoutParams(lpw, lph).apply {
            gravity = Gravity.CENTER
        }
        addView(pauseView, layoutParams)
    }

    fun setPauseVisible(isShow: Boolean) {
        // Skipping a call whose state is unchanged keeps a visible animation from restarting.
        if (isShow == ViewUtils.isVisible(pauseView)) {
            return
        }

        if (isShow) {
            // Progress is reset so the animation starts over each time the icon appears.
            pauseView.progress = 0f
            pauseView.show()
            pauseView.x()
        } else {
            pauseView.hide()
        }
    }
}
