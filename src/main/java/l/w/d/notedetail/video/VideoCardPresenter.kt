package l.w.d.notedetail.video

import android.os.Bundle
import app.base.HostActivity
import app.main.feature.gesture.event.ClickEvent
import app.main.feature.gesture.event.DoubleClickEvent
import app.main.feature.notedetail.video.expand.ExpandEvent
import app.main.feature.notedetail.video.progress.ProgressEvent
import notedetail.position.PositionHolder
import app.shared.common.account.login.withLoginCheck
import app.shared.common.config.ItemActions
import app.entities2.NoteItem
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import app.log2.AppLog
import app.shared.video.player.release
import app.recyclerview.inject.ObservableItemController
import com.lorvodex.redplayer.v2.RedVideoView
import p.a.x0.Function
import q.b.Inject

/**
 * 视频卡片控制器
 */
class VideoCardPresenter : ObservableItemController<VideoMaskPresenter, VideoCardPresenter, LoginApi, NoteItem>() {

    @Inject
    lateinit var videoCardInfoSubject: p.a.g1.b<PositionHolder>

    @Inject
    lateinit var videoCardConsumer: VideoCardEventConsumer


    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var actionObservable: p.a.g1.e<Any>

    private var isContentExpand = false // 内容是否展开
    private var videoCardInfo: PositionHolder = PositionHolder()

    private fun handleEvent(event: ProgressEvent) {

             // Mask changes apply only while content is expanded; collapsed cards ignore progress
             // events.
             if (!isContentExpand) return // 界面收起   不处理
            if (event is ProgressEvent.Loading) {
                presenter.setMaskVisible(true)
            } else if (event is ProgressEvent.Playing) {
                val noteItem = videoCardInfo.data

                // Videos under 30 duration units keep the mask shown once playing; only longer
                // ones hide it.
                if (noteItem.video.duration < 30) return

                presenter.setMaskVisible(false)
            }

    }



    private fun applyExpandEvent(event: ExpandEvent) {
        isContentExpand = event.isExpand
        presenter.setContentExpand(isContentExpand)
    }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        //透传mask的事件
        presenter.slideTimeSubject2.g(actionObservable)
        presenter.clickEvents.g(actionObservable)
        // Each mask click becomes a fresh ExpandState, fed to the same stream as other mask
        // events.
        presenter.maskClicks.D3(ExpandStateMapper).g(actionObservable)

        actionObservable.subscribeObservableWithCrashAndProvider(this) {
            when (it) {
                is ExpandEvent -> applyExpandEvent(it)
                is ProgressEvent -> handleEvent(it)
                is DoubleClickEvent -> presenter.getVideoView2()?.context?.let { context ->
                    withLoginCheck(context) {
                        // Runs only after the login check passes; the video is reset before the
                        // consumer sees the double click.
                        presenter.resetVideo()
                        // position is read from the stored holder, so it reflects the most recent
                        // bind.
                        videoCardConsumer.onDoubleClick(videoCardInfo.data, videoCardInfo.position())
                    }
                }
                is ClickEvent -> {
                }
            }
        }
    }

    override fun onItemRecycled(position: Int) {
        super.onItemRecycled(position)
        val playerView: RedVideoView? = presenter.getVideoView2()
        // Releases the player only when a view exists; a null view is skipped.
        playerView?.let {
            release(it)
        }
        AppLog.debugApp("onViewRecycled", "onViewRecycled: $position")
    }

    override fun onBindPayloads(position: () -> Int, data: NoteItem, payloads: Any?) {
        // Double clicks arrive as a bind payload and are routed back through actionObservable
        // instead of rebinding.
        if (payloads == ItemActions.Type.DOUBLE_CLICKS) {
            actionObservable.onNext(DoubleClickEvent)
        } else {
            // A payload other than DOUBLE_CLICKS is treated as a rebind, so stored data and
            // position are replaced and republished.
            videoCardInfo = PositionHolder(data = data, position = position, payloads = payloads)
            videoCardInfoSubject.onNext(videoCardInfo)
        }
    }


    /**
     * Ignores its Unit input and always returns a new default ExpandState.
     */
    object ExpandStateMapper : Function<Unit, ExpandState> {
        override fun apply(t: Unit): ExpandState {
            return ExpandState()
        }
    }
}
