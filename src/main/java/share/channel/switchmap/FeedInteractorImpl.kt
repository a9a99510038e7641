package share.channel.switchmap

import app.base.HostActivity
import app.entities2.NoteItem
import app.entities2.ShareEntry
import app.notedetail.comment.CommentDialog
import app.notedetail.share.dialog2.ShareDialog
import app.share.platform.ShareHelper
import app.notedetail.di.VideoFeedController
import app.notedetail.videoengage.EngageAction
import app.notedetail.videoengage.EngageEvent
import app.notedetail.videoengage.FeedPresenter
import androidx.recyclerview.widget.DiffUtil
import com.lorvodex.top.input.comment.R10CommentActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import com.drakeet.multitype.MultiTypeAdapter
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import notedetail.comment.ui.model.CommentInfo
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
     * The like button likes or unlikes the card's note; the comment button opens the note's
     * comment sheet, the comment input its comment page.
     */
    override fun accept(event: EngageEvent) {
        val note = event.info.data
        when (event.action) {
            EngageAction.LIKE -> repo.likeNote(note.id, event.info.position(), !note.liked)
                .subscribeObservableWithCrashAndProvider(controller) { (list, diff) ->
                    adapter.items = list
                    diff.dispatchUpdatesTo(adapter)
                }
            EngageAction.COMMENT -> {
                // The sheet tells each new count of the note's comments; the card shows it.
                val counts: PublishSubject<Pair<Int, Boolean>> = PublishSubject.create()
                val position = event.info.position()
                counts.subscribeObservableWithCrashAndProvider(controller) { (count, _) ->
                    show(repo.setCommentsCount(position, count))
                }
                CommentDialog(activity, CommentInfo(note.id, note.user.id, note.commentsCount.toLong()), counts).show()
            }
            EngageAction.COMMENT_INPUT ->
                R10CommentActivity.show(activity, note.id, note.commentsCount.toLong()) { posted ->
                    posted?.let { show(repo.incrementCommentsCount(event.info.position())) }
                }
            EngageAction.SHARE -> showShareDialog(note)
        }
    }

    /** The cards' list after a change of a card's comment count. */
    private fun show(update: Observable<out Pair<List<Any>, DiffUtil.DiffResult>>) {
        update.observeOn(AndroidSchedulers.mainThread()).subscribeObservableWithCrashAndProvider(controller) { (list, diff) ->
            adapter.items = list
            diff.dispatchUpdatesTo(adapter)
        }
    }

    /** The share panel of the card's note: a chosen platform gets the note's share info. */
    private fun showShareDialog(note: NoteItem) {
        val subject: PublishSubject<ShareEntry> = PublishSubject.create()
        val dialog = ShareDialog.Builder(activity)
            .setShareEntries(note.shareInfo.shareEntries)
            .setShareSubject(subject)
            .build()
        dialog.show()
        subject.subscribeObservableWithCrashAndProvider(controller) {
            dialog.dismiss()
            if (it.type != "cancel") {
                ShareHelper.share(it, note.shareInfo, activity).subscribeObservableWithCrashAndProvider(controller) {}
            }
        }
    }
}
