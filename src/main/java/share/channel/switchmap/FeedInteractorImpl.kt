package share.channel.switchmap

import app.base.HostActivity
import app.notedetail.di.VideoFeedController
import app.notedetail.videoengage.FeedPresenter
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
) : FeedPresenter
