package app.video.widget.di

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.RelativeLayout
import app.player.state.RedVideoStatus
import app.player.widget.BaseOverlayView
import xy.utils.ext.hide
import xy.utils.ext.show
import xy.utils.ext.ViewUtils
import com.airbnb.lottie.LottieAnimationView
import com.telnono.notedetail.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class PauseOverlayView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : BaseOverlayView(context, attrs) {
    private val pauseView: LottieAnimationView

    /**
     * 记录播放状态
     */
    private val videoStatusChangeSubject: PublishSubject<RedVideoStatus>

    init {
        pauseView = LottieAnimationView(context).apply {
            setAnimation("video/matrix_video_feed_pause_anim.json")
            hide()
        }
        // A PublishSubject delivers only statuses emitted after subscription; earlier ones are not
        // replayed.
        videoStatusChangeSubject = PublishSubject.create<RedVideoStatus>()
        // The size is 144dp converted with system display metrics, so the icon is the same square
        // in both dimensions.
        val lpw = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 144f, Resources.getSystem().displayMetrics).toInt()
        val lph = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 144f, Resources.getSystem().displayMetrics).toInt()
        val layoutParams = RelativeLayout.LayoutParams(lpw, lph).apply {
            addRule(RelativeLayout.CENTER_IN_PARENT)
        }
        addView(pauseView, layoutParams)
    }

    /**
     * The parent handles the state first, then the status is forwarded to subscribers of the
     * subject.
     */
    override fun onStateChanged(currentState: RedVideoStatus) {
        super.onStateChanged(currentState)
        videoStatusChangeSubject.onNext(currentState)
    }

    override fun getLayoutId(): Int {
        return R.layout.video_widget_layout
    }

    fun setPauseVisible(isShow: Boolean) {
        // Returns early when the requested state already matches, so a repeated show does not
        // rewind the animation.
        if (isShow == ViewUtils.isVisible(pauseView)) {
            return
        }

        if (isShow) {
            // Rewinding to the first frame before showing makes each pause replay the animation
            // from the start.
            pauseView.progress = 0f
            pauseView.show()
            pauseView.x()
        } else {
            pauseView.hide()
        }
    }

    fun getVideoStatusObservable(): Observable<RedVideoStatus> {
        return videoStatusChangeSubject.f3()
    }
}
