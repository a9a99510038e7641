/*
 * Controls the user-info overlay on a video item. It shows the overlay when playback starts, and
 * hides it when playback is ready unless the video is shorter than 30. onAttach starts forwarding
 * the view's clicks to the injected userConsumer. onItemChanged does a full bind on a null payload
 * and updates only the follow state on ItemPayloads.FOLLOW; it ignores any other payload.
 */
package app.video.userinfo.di

import android.os.Bundle
import app.config5.ItemPayloads
import app.entities2.NoteItem
import app.notedetail.inject.BaseVideoController
import app.notedetail.video.progress.ProgressEvent
import javax.inject.Inject
import xy.utils.ext.subscribeObservableWithCrashAndProvider

class UserInfoPresenter : BaseVideoController<VideoUserInfoPresenter, UserInfoPresenter, UserInfoRouter>() {

    @Inject lateinit var userConsumer: FeedEventHandler


    private fun handleEvent(event: ProgressEvent){
        when(event) {
            is ProgressEvent.Started -> presenter.setVisibility(true)
            is ProgressEvent.Ready -> {
                // A missing video or duration gives 0, so the overlay stays visible. A duration of
                // 45 passes the check below and hides it.
                val duration = videoItem?.video?.duration ?: 0

                // Short videos keep the user info visible
                if(duration < 30) return

                presenter.setVisibility(false)
            }
            else -> {}
        }

    }

    private fun subscribeClickEvents(){
        val buttonClicks = presenter.clickEvents().map {
            // A missing item or position falls back to an empty NoteItem and -1, so every click
            // still reaches userConsumer.
            VideoUserEventsData(
                clickData = it,
                item = videoItem ?: NoteItem(),
                position = videoPosition ?: -1
            )
        }

         buttonClicks.subscribeObservableWithCrashAndProvider(this, userConsumer::accept)
    }

    override fun onAction(action: Any) {
        when(action){
            is ProgressEvent -> handleEvent(action)
        }
    }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        subscribeClickEvents()
    }

    override fun onItemChanged(item: NoteItem, position: Int, payloads: Any?) {
        when(payloads){
            null -> presenter.bind(item)
            ItemPayloads.FOLLOW -> presenter.setFollowStatus(item.user.followed)
        }
    }
}
