package share.channel.switchmap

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
) : FeedEventHandler
