package share.channel.switchmap

import app.config5.ItemPayloads
import app.video.userinfo.di.ExecutorProvider
import app.video.userinfo.di.VideoUserEventsData
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import app.base.HostActivity
import app.notedetail.di.VideoFeedController
import app.video.userinfo.di.FeedEventHandler
import com.drakeet.multitype.MultiTypeAdapter
import io.reactivex.subjects.PublishSubject
import notedetail.feed.NoteFeedViewModel
import notedetail.tracker.TrackBaseData2

/**
 * The feed page's handler of its cards' author rows; openProfileEventSubject asks the page to open
 * the author's profile.
 */
class FeedEventHandlerImpl(
    private val repo: NoteFeedViewModel,
    private val adapter: MultiTypeAdapter,
    private val controller: VideoFeedController,
    private val openProfileEventSubject: PublishSubject<Boolean>,
    private val activity: HostActivity,
    private val trackBaseData: TrackBaseData2
) : FeedEventHandler {

    /**
     * The follow button follows the card's author (each card of the author shows it at once); the
     * author's name or avatar opens their profile.
     */
    override fun accept(event: VideoUserEventsData) {
        when (event.clickData) {
            ExecutorProvider.FOLLOW_CLICK -> repo.followUser(event.item, !event.item.user.followed)
                .subscribeObservableWithCrashAndProvider(controller) { (list, _) ->
                    adapter.items = list
                    list.forEachIndexed { position, note ->
                        if (note.user.id == event.item.user.id) adapter.notifyItemChanged(position, ItemPayloads.FOLLOW)
                    }
                }
            ExecutorProvider.USER_CLICK -> openProfileEventSubject.onNext(true)
        }
    }
}
