/*
 * Drives one video card item. The presenter's slide, click and mask-click streams feed one shared
 * subject, and this controller consumes that subject to track expansion, show or hide the mask,
 * and handle double clicks behind a login check. Item updates either replay a double click into
 * that subject or replace the stored note and position and publish them. Recycling the item
 * releases its player.
 */
package l.w.d.notedetail.video

import android.os.Bundle
import app.base.HostActivity
import app.module.note.event.VideoCardEvent.Tap as ClickEvent
import app.module.note.event.VideoCardEvent.DoubleTap as DoubleClickEvent
import app.main.feature.notedetail.video.expand.ExpandEvent
import app.video.widget.di.event.VideoEvent as ProgressEvent
import notedetail.position.PositionHolder
import account.login.check.withLoginCheck
import app.config5.ItemAction
import app.entities2.NoteItem
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import app.log2.AppLog
import app.video.player.release
import app.recyclerview.inject.ObservableItemController
import com.lorvodex.redplayer.v2.RedVideoView
import io.reactivex.functions.Function
import javax.inject.Inject

/**
 * 视频卡片控制器
 */
class VideoCardPresenter : ObservableItemController<VideoMaskPresenter, VideoCardPresenter, FeedDialogsController, NoteItem>() {

    /**
     * Receives each new PositionHolder from applyUpdate; double-click payloads never reach it.
     */
    @Inject
    lateinit var videoCardInfoSubject: io.reactivex.subjects.BehaviorSubject<PositionHolder>

    @Inject
    lateinit var videoCardConsumer: VideoCardEventConsumer


    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var actionObservable: io.reactivex.subjects.Subject<Any>

    private var isContentExpand = false // 内容是否展开
    /**
     * Keeps the default PositionHolder until the first update that is not a double click, so an
     * earlier double click reads whatever that default carries.
     */
    private var videoCardInfo: PositionHolder = PositionHolder()

    private fun handleEvent(event: ProgressEvent) {

             // Collapsed cards ignore all progress events, so the mask only changes while the
             // content is expanded.
             if (!isContentExpand) return // 界面收起   不处理
            if (event is ProgressEvent.LoadingChanged && event.isLoading) {
                presenter.setMaskVisible(true)
            } else if (event is ProgressEvent.PlayStateChanged) {
                val noteItem = videoCardInfo.data

                // For a note with a duration under 30, playback changes leave the mask as it is; a
                // duration of 45 hides it.
                if (noteItem.video.duration < 30) return

                presenter.setMaskVisible(false)
            }

    }



    private fun applyExpandEvent(event: ExpandEvent) {
        isContentExpand = event.isExpand
        presenter.setExpanded(isContentExpand)
    }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        //透传mask的事件
        presenter.getSlideTimeSubject().subscribe(actionObservable)
        presenter.getClickEvents().subscribe(actionObservable)
        // Each mask click becomes a fresh ExpandEvent, and applyExpandEvent takes the expansion
        // state from it.
        presenter.getMaskClicks().map(ExpandStateMapper).subscribe(actionObservable)

        actionObservable.subscribeObservableWithCrashAndProvider(this) {
            when (it) {
                is ExpandEvent -> applyExpandEvent(it)
                is ProgressEvent -> handleEvent(it)
                is DoubleClickEvent -> presenter.getVideoView()?.context?.let { context ->
                    context.withLoginCheck {
                        // Runs only after the login check passes, and nothing runs at all when the
                        // video view or its context is null.
                        presenter.resetVideo()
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
        val playerView: RedVideoView? = presenter.getVideoView()
        playerView?.let {
            it.release()
        }
        AppLog.debugApp("onViewRecycled", "onViewRecycled: $position")
    }

    override fun applyUpdate(position: () -> Int, data: NoteItem, payloads: Any?) {
        // A double-click payload is sent again as a DoubleClickEvent and keeps the stored note, so
        // the handler uses the last data stored.
        if (payloads == ItemAction.DOUBLE_CLICKS) {
            actionObservable.onNext(DoubleClickEvent)
        } else {
            videoCardInfo = PositionHolder(data = data, position = position, payloads = payloads)
            videoCardInfoSubject.onNext(videoCardInfo)
        }
    }


    /**
     * Ignores its Unit input and always returns a new default (collapsed) ExpandEvent.
     */
    object ExpandStateMapper : Function<Unit, ExpandEvent> {
        override fun apply(t: Unit): ExpandEvent {
            return ExpandEvent()
        }
    }
}
