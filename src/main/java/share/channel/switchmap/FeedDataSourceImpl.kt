/*
 * Handles a double tap on a video feed card through the feed view model, subscribing with the feed
 * controller as provider.
 */
package share.channel.switchmap

import app.notedetail.di.VideoFeedController
import app.entities2.NoteItem
import app.tracker.configurers.NoteDetailTracker
import com.drakeet.multitype.MultiTypeAdapter
import l.w.d.notedetail.video.VideoCardEventConsumer
import notedetail.feed.NoteFeedViewModel
import notedetail.tracker.TrackBaseData2
import xy.utils.ext.subscribeObservableWithCrashAndProvider

/**
 * A double tap on a video card likes its note (a liked note stays liked) and updates the feed.
 */
class FeedDataSourceImpl(
    private val repo: NoteFeedViewModel,
    private val adapter: MultiTypeAdapter,
    private val controller: VideoFeedController,
    trackBaseData: TrackBaseData2
) : VideoCardEventConsumer() {

    private val tracker = NoteDetailTracker(trackBaseData)

    override fun onDoubleClick(data: NoteItem, position: Int) {
        // An already liked note returns here before any request is made.
        if (data.liked) return
        // The view model receives the note's id and position and emits the new list with its diff.
        repo.likeNote(data.id, position, true).subscribeObservableWithCrashAndProvider(controller) { (list, diff) ->
            adapter.items = list
            // The list is assigned before the diff is dispatched, so the adapter's items match the
            // positions the diff reports.
            diff.dispatchUpdatesTo(adapter)
            // The like is tracked inside the success callback, so a failed request is not tracked.
            tracker.trackNoteLike(false, data)
        }
    }
}
