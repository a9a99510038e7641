package com.lorvodex.top.cards.video.videowidget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView
import com.lorvodex.redplayer.utils.RedVideoStatus
import com.lorvodex.redplayer.widget.RedPageVideoWidget
import com.lorvodex.top.R
import com.lorvodex.top.hideView
import com.lorvodex.top.showView
import xy.utils.ext.isVisible
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class VideoWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RedPageVideoWidget(context, attrs) {

    /**
     * Subscribers only receive statuses emitted after they subscribe; earlier ones are not
     * replayed.
     */
    private val videoStatusChangeSubject = PublishSubject.create<RedVideoStatus>()
    fun videoStatusChanges(): Observable<RedVideoStatus> = videoStatusChangeSubject.y()

    private val pauseView = LottieAnimationView(context).apply {
        setAnimation("video/matrix_video_feed_pause_anim.json")
        hideView()
    }

    init {
        // Sizes the pause animation at 144dp square, using system display metrics rather than this
        // view's context resources.
        val widthPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 144f, Resources.getSystem().displayMetrics
        ).toInt()
        val heightPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 144f, Resources.getSystem().displayMetrics
        ).toInt()
        addView(pauseView, RelativeLayout.LayoutParams(widthPx, heightPx).apply {
            addRule(RelativeLayout.CENTER_IN_PARENT)
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.video_widget_layout
    }

    override fun onVideoStatusChanged(currentState: RedVideoStatus) {
        // The base handling runs before subscribers are notified of the new status.
        super.onVideoStatusChanged(currentState)
        videoStatusChangeSubject.onNext(currentState)
    }

    fun pauseViewShowIf(isShow: Boolean) {
        // Returns early when visibility already matches, so repeated calls do not restart the
        // animation.
        if (isShow == pauseView.isVisible()) return
        if (isShow) {
            // Rewinds to the first frame so each show starts from the beginning.
            pauseView.progress = 0.0f
            pauseView.showView()
            pauseView.d()
        } else {
            pauseView.hideView()
        }
    }
}
