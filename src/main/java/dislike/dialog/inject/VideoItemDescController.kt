/*
 * Shows or hides the video description in response to playback events on the action stream, and
 * rebinds its text on full item binds.
 */
package dislike.dialog.inject

import app.entities2.NoteItem
import app.notedetail.inject.BaseVideoController
import app.notedetail.video.progress.VideoProgressEvent

class VideoItemDescController :
    BaseVideoController<VideoItemDescPresenter, VideoItemDescController, VideoItemDescRouter>() {

    private fun handleVideoEvent(videoState: VideoProgressEvent) {
        // The title of the current card info gates everything, so a missing or blank title leaves
        // visibility untouched.
        val id = (videoCardInfoSubject.getValue())?.item?.title ?: return
        if (id.isBlank()) return
        if (videoState is VideoProgressEvent.Started) {
            presenter.setDescVisible(true)
        } else if (videoState is VideoProgressEvent.Progressing) {
            // Short videos keep the description visible
            val duration = videoItem?.video?.duration ?: 0L
            // A missing duration counts as 0, so a null or 12 duration keeps the description shown
            // while progressing.
            if (duration < 30) return
            presenter.setDescVisible(false)
        }
    }

    override fun onAction(action: Any) {
        when (action) {
            is VideoProgressEvent -> handleVideoEvent(action)
            else -> {}
        }
    }

    /**
     * Only full binds, with no payloads, rebind; partial updates keep the current text.
     */
    override fun onItemChanged(item: NoteItem, position: Int, payloads: Any?) {
        if (payloads == null) {
            presenter.bindData(item)
        }
    }


}
