/*
 * Runs the note detail page's engage bar, which holds the like, collect, comment and share
 * controls. Presenter click streams become page actions through postAction, and onNoteDetailAction
 * handles those same action types. It first updates repo.note locally, then calls the repo, then
 * rebinds the presenter. bindActions runs from onAttach, so the click streams and event bus
 * subscriptions exist only after attach. A one-time collect guide is shown either from a 5 second
 * timer or from a video progress event, and flags in KeyValueStore keep it to once across notes.
 */
package app.notedetail.engagebar

import android.os.Bundle
import app.feedback.tag.CollectTagEvent
import app.feedback.tag.LikeTagEvent
import app.notedetail.comment.CommentDialog
import app.notedetail.base.di.NoteDetailBaseController
import app.notedetail.content.comment.di.CommentCountEvent
import app.notedetail.stub.CollectClickEvent
import notedetail.comment.ui.model.CommentInfo
import notedetail.stub.CollectState
import notedetail.stub.ShareClick
import app.notedetail.stub.CommentAddedEvent
import app.notedetail.stub.CommentRemovedEvent
import app.notedetail.stub.LikeClickEvent
import app.notedetail.stub.LikeState
import app.notedetail.stub.NoteUpdateEvent
import app.notedetail.stub.ResetState
import app.storage3.KeyValueStore
import app.tracker.configurers.NoteDetailTracker
import app.util.thread.ThreadUtils
import com.lorvodex.top.input.comment.CommentSuccessEvent
import app.video.widget.di.event.VideoEvent.VideoProgressEvent
import account.login.check.withLoginCheck
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import notedetail.feed2.NoteFeedViewModel
import notedetail.feed2.UpdateScope
import xy.utils.eventbus.EventBus
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class EngageBarController : NoteDetailBaseController<EngageBarViewApi, EngageBarController, CapaToast>() {
    @Inject
    lateinit var repo: NoteFeedViewModel

    @Inject
    lateinit var pageTracker: NoteDetailTracker

    /**
     * Read once when the controller is built, defaulting to 0; nothing in this class writes it
     * back.
     */
    var collectCount: Int = KeyValueStore.getDefault().getInt(COLLECT_CLICK_COUNT, 0)

    // For non-video notes, checks once after a 5 second delay whether the collect guide should be shown.
    private fun scheduleCollectGuide() {
        // Video notes get no timer; for them the guide can only come from a VideoProgressEvent.
        if (repo.isVideoNote()) return
        // With start 0, count 1 and an initial delay of 5 seconds, this emits exactly once, after
        // 5 seconds. Each bindNote schedules another timer, and the stored guide flag keeps
        // repeats from showing it again.
        Observable.intervalRange(
                0L,
                1L,
                5L,
                5L,
                TimeUnit.SECONDS,
                ThreadUtils.computation()
            )
                .observeOn(AndroidSchedulers.mainThread()).subscribeObservableWithProvider(
            this,
            { maybeShowCollectGuide(INTERVAL_GUIDE_DELAY, 0) },
            { }
        )
    }

    // Shows the collect guide only once, and only if the user has never clicked collect.
    private fun maybeShowCollectGuide(position: Long, playCount: Int) {
        // A position of 5000 on the first play passes. A position of 4999, or any progress with
        // playCount 1 or more, does not. The timer path passes exactly INTERVAL_GUIDE_DELAY and 0,
        // so it always meets this check.
        if (position >= INTERVAL_GUIDE_DELAY && playCount == 0) {
            if (!KeyValueStore.getDefault().getBoolean(ENGAGE_COLLECT_CLICKED_KV_KET, false)) {
                if (!KeyValueStore.getDefault().getBoolean(ENGAGE_COLLECT_GUIDE_KV_KET, false)) {
                    // The flag is stored before showing, so later timers or progress events see it
                    // already set.
                    KeyValueStore.getDefault().putBoolean(ENGAGE_COLLECT_GUIDE_KV_KET, true)
                    presenter.showCollectGuide()
                }
            }
        }
    }

    /**
     * Only collecting changes the note and posts CollectState at once. Uncollecting leaves the
     * local note as it is and leaves the result to NoteCollectHandler.
     */
    private fun handleNoteCollectClick(isCollect: Boolean) {
        val note = repo.note ?: return
        if (isCollect) {
            note.collected = true
            note.collectedCount += 1
            postAction(CollectState(isCollect, note.collectedCount))
        }
        repo.setCollectState(note.id, isCollect).subscribeObservableWithProvider(
            this,
            NoteCollectHandler(note, this, isCollect),
            { }
        )
    }

    /**
     * With likedCount 10, liking sets it to 11 and posts LikeState(true, 11) before the request.
     * Unliking posts the unchanged count. When updateLike emits, the state is posted again from
     * repo.note.
     */
    private fun handleNoteLikeClick(engageLikeClick: LikeClickEvent) {
        val liked = engageLikeClick.liked
        val note = repo.note ?: return
        if (liked) {
            note.liked = true
            note.likedCount += 1
        }
        postAction(LikeState(liked, note.likedCount))
        repo.updateLike(note.id, liked).subscribeObservableWithProvider(this, {
            repo.note?.let {
                postAction(LikeState(it.liked, it.likedCount))
                // Broadcast so other listeners can sync their like state for this note.
                EventBus.post(LikeTagEvent(it.liked))
                pageTracker.trackNoteReturn(repo.position, it)
            }
        }, { })
    }

    private fun bindActions() {
        // A reset click posts ResetState and records a note view. Nothing is recorded when there
        // is no note.
        presenter.resetLikeClicks().subscribeObservableWithCrashAndProvider(this, {
            postAction(ResetState())
            repo.note?.let {
                pageTracker.trackNoteView(repo.position, it)
            }
        })
        presenter.likeClicks().subscribeObservableWithCrashAndProvider(this, {
            repo.note?.let {
                // Posts the toggled value, so liked false gives LikeClickEvent(true). The login
                // check happens only when onNoteDetailAction handles the action.
                postAction(LikeClickEvent(!it.liked))
                pageTracker.trackNoteInteraction(repo.position, it)
            }
        })
        presenter.collectClicks().subscribeObservableWithCrashAndProvider(this, {
            // Set before the note check, so any collect click suppresses the guide for good, even
            // with no note loaded.
            KeyValueStore.getDefault().putBoolean(ENGAGE_COLLECT_CLICKED_KV_KET, true)
            repo.note?.let {
                val collect = !it.collected
                postAction(CollectClickEvent(collect))
                pageTracker.trackCollect(collect, it)
            }
        })
        presenter.resetCollectClicks().subscribeObservableWithCrashAndProvider(this, {
            postAction(ResetState())
            repo.note?.let {
                pageTracker.trackNoteView(repo.position, it)
            }
        })
        presenter.commentClicks().subscribeObservableWithCrashAndProvider(this, {
            // Comment count is passed as Long, along with the note id and author id.
            repo.note?.let { CommentDialog(activity, CommentInfo(it.id, it.user.id, it.commentsCount.toLong())).show() }
        })
        // Share hands on to the title bar's share panel.
        presenter.shareClicks().subscribeObservableWithCrashAndProvider(this, { postAction(ShareClick()) })

        // A comment sent from the comment page, or one removed in the comment sheet, reaches the
        // page's parts as CommentAddedEvent or CommentRemovedEvent.
        EventBus.observeType(CommentSuccessEvent::class.java).observeOn(AndroidSchedulers.mainThread())
            .subscribeObservableWithCrashAndProvider(this) { postAction(CommentAddedEvent(it.noteId.orEmpty())) }
        // Removal events are posted unchanged. The note id check happens in onNoteDetailAction.
        EventBus.observeType(CommentRemovedEvent::class.java).observeOn(AndroidSchedulers.mainThread())
            .subscribeObservableWithCrashAndProvider(this, ::postAction)

        // Passes only events for the current note whose collect state differs from the local one.
        // With no note, every event is dropped.
        EventBus.observeType(CollectTagEvent::class.java)
                .filter {
                    repo.note?.let { note ->
                        note.id == it.noteId && note.collected != it.isCollect
                    }?: false
                }
                .observeOn(AndroidSchedulers.mainThread()).subscribeObservableWithProvider(
            this,
            {
                handleNoteCollectClick(it.isCollect)
            },
            { }
        )
    }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        bindActions()
    }

    override fun onNoteDetailAction(action: Any) {
        // A partial update always rebinds the whole note and reschedules the guide. A full update
        // acts by scope, and scopes other than ALL, LIKE and COLLECT are ignored.
        if (action is NoteUpdateEvent) {
            if (!action.isFull) {
                presenter.bindNote(action.note)
                scheduleCollectGuide()
            } else {
                when (action.scope) {
                    UpdateScope.ALL -> {
                        val note = action.note
                        presenter.bindNote(note)
                        scheduleCollectGuide()
                    }

                    UpdateScope.LIKE -> {
                        presenter.bindLike(action.note.liked, action.note.likedCount)
                    }

                    UpdateScope.COLLECT -> {
                        presenter.bindCollect(action.note.collected, action.note.collectedCount)
                    }

                    else -> Unit
                }
            }
            // NoteUpdateEvent is fully handled here and never reaches the when below.
            return
        }
        when (action) {
            is LikeClickEvent -> {
                // The like handler runs only through activity.withLoginCheck.
                activity.withLoginCheck {
                    handleNoteLikeClick(action)
                }
            }

            is LikeState -> {
                presenter.bindLike(action.liked, action.likeCount)
            }

            is CollectClickEvent -> {
                activity.withLoginCheck {
                    handleNoteCollectClick(action.collect)
                }
            }

            is CollectState -> {
                presenter.bindCollect(action.collected, action.collectCount)
            }

            is CommentCountEvent -> {
                presenter.showCommentCount(action.count)
            }

            is VideoProgressEvent -> {
                maybeShowCollectGuide(action.position, action.playCount)
            }

            is CommentAddedEvent -> {
                // Comments for other notes are ignored. Returning here is enough because nothing
                // follows the when.
                if (action.noteId != repo.noteId) return
                // The bar is only rebound when the repo returns a note.
                repo.increaseCommentCount()?.let {
                    presenter.bindCommentCount(it.commentsCount)
                }
            }

            is CommentRemovedEvent -> {
                if (action.noteId != repo.noteId) return
                // As with additions, the count is rebound only when the repo returns a note.
                repo.decreaseCommentCount()?.let {
                    presenter.bindCommentCount(it.commentsCount)
                }
            }
        }
    }

    companion object {
        /**
         * Public, unlike the other keys, so other code can refer to it.
         */
        const val COLLECT_CLICK_COUNT = "engage_bar_collect_click_count_new"

        private const val ENGAGE_COLLECT_CLICKED_KV_KET = "engage_collect_clicked_key_new"

        private const val ENGAGE_COLLECT_GUIDE_KV_KET = "engage_collect_GUIDE_key_new"

        /**
         * 5 * 1000 = 5000. It is compared against position, and it is also the value the 5 second
         * timer path passes in.
         */
        private const val INTERVAL_GUIDE_DELAY = 5 * 1000L
    }
}
