/*
 * Drives the video engage bar. Clicks on the bar are paired with the current video card position
 * and sent to the injected FeedPresenter. Once playback passes 8000 ms, a share guide animation is
 * shown if VideoGuideGate allows it. Item updates cause a full rebind or a single count refresh,
 * chosen by the payload. The isPlayAnim flag keeps the animation from restarting, and a share
 * click or a full rebind clears it. Clicks are wired only in onAttach.
 */
package app.notedetail.videoengage

import android.os.Bundle
import app.entities2.NoteItem
import app.notedetail.inject.BaseVideoController
import app.video.widget.di.event.VideoEvent.VideoProgressEvent
import javax.inject.Inject
import l.w.d.notedetail.video.VideoGuideGate
import notedetail.position.PositionHolder
import xy.utils.ext.subscribeObservableWithCrashAndProvider

class VideoItemEngagePresenter : BaseVideoController<VideoEngagePresenter, VideoItemEngagePresenter, VideoItemEngageRouter>() {

  @Inject
  lateinit var videoEngagesConsumer: FeedPresenter

  private fun bindClickEvents() {
    // 将点击事件与当前视频卡片信息组合后交给消费者
    presenter.clickEvents()
        .map { EngageEvent(it, getVideoCardInfo() ?: PositionHolder()) }
        .subscribeObservableWithCrashAndProvider(this) {
          if (it.action == EngageAction.SHARE) {
            presenter.stopShareAnimation()
            isPlayAnim = false
          }
          videoEngagesConsumer.accept(it)
        }
  }

  private var isPlayAnim = false

  override fun onAction(action: Any) {
    // 播放超过8秒且尚未播放动画时，展示分享引导动画
    if (action is VideoProgressEvent
        && action.position > 8000 && !isPlayAnim) {
      val noteId = videoItem?.id ?: ""
      if (VideoGuideGate.shouldShow(noteId)) {
        presenter.startShareAnimation()
        isPlayAnim = true
      }
    }
  }

  override fun onItemChanged(item: NoteItem, position: Int, payloads: Any?) {
    if (payloads == null) {
      presenter.bind(item)
      isPlayAnim = false
    } else if(payloads == EngageAction.COMMENT) {
      presenter.updateCommentCount(item.commentsCount)
    } else if (payloads == EngageAction.SHARE) {
      presenter.updateShareCount(item.shareCount)
    } else if (payloads == EngageAction.LIKE) {
      presenter.updateLikes(item.liked, item.likedCount)
    }
  }

  override fun onAttach(savedInstanceState: Bundle?) {
    super.onAttach(savedInstanceState)
    bindClickEvents()
  }
}
