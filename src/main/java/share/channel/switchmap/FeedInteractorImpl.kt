package share.channel.switchmap

import app.base.HostActivity
import app.notedetail.di.VideoFeedController
import app.notedetail.videoengage.EngageAction
import app.notedetail.videoengage.EngageEvent
import app.notedetail.videoengage.FeedPresenter
import com.lorvodex.android.xhscomm.router.Routers
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import com.drakeet.multitype.MultiTypeAdapter
import io.reactivex.subjects.BehaviorSubject
import notedetail.feed.NoteFeedViewModel
import notedetail.tracker.TrackBaseData2

/**
 * The feed page's handler of its cards' engage bars; popOutDialogStatus tells the cards while a
 * dialog it opens is showing.
 */
class FeedInteractorImpl(
    private val repo: NoteFeedViewModel,
    private val adapter: MultiTypeAdapter,
    private val controller: VideoFeedController,
    private val activity: HostActivity,
    private val trackBaseData: TrackBaseData2,
    private val popOutDialogStatus: BehaviorSubject<Boolean>
) : FeedPresenter {

    /**
     * The like button likes or unlikes the card's note; the comment buttons open the note's
     * comment input.
     */
    override fun accept(event: EngageEvent) {
        val note = event.info.data
        when (event.action) {
            EngageAction.LIKE -> repo.likeNote(note.id, event.info.position(), !note.liked)
                .subscribeObservableWithCrashAndProvider(controller) { (list, diff) ->
                    adapter.items = list
                    diff.dispatchUpdatesTo(adapter)
                }
            EngageAction.COMMENT, EngageAction.COMMENT_INPUT ->
                Routers.build("redtop://r10_comment?note_id=${note.id}&note_comment_count=${note.commentsCount}").open(activity)
            // The share panel is the share area's.
            EngageAction.SHARE -> Unit
        }
    }
}
