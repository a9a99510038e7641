/*
 * Runs a note detail screen. On attach it styles the status bar, sets up Rx subscriptions, decides
 * editability and starts page-time tracking. Lifecycle start/stop and music resume/pause post a
 * StubEvent and call startPageTracking or stopPageTracking, which share pageStartTime. A slide
 * event, an OpenProfileEvent action or a true on openProfileEventSubject can switch the linker to
 * the profile and set the showing-profile flag. The back key and profileBackClickSubject switch it
 * back. A finish interceptor hands the note id and the last video position back to the caller.
 */
package notedetail.di

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.Lifecycle
import app.core.common.entities.IllegalStatus
import app.core.common.ui.music.MusicControl
import app.time.StatusBarUtils
import app.time.StatusBarUtils as StatusBarColorUtils
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import notedetail.stub.UserClick as OpenProfileEvent
import notedetail.stub.StubEvent
import app.notedetail.base.di.NoteDetailBaseController
import notedetail.feed2.NoteFeedViewModel
import app.tracker.configurers.NoteDetailTracker
import app.video.widget.di.event.VideoEvent.VideoProgressEvent
import com.lorvodex.utils.XYUtilsCenter
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import profile.ProfilePageConfig

class NoteDetailPresenter() : NoteDetailBaseController<NoteDetailView, NoteDetailPresenter, NoteDetailLinker>() {

    @Inject
    lateinit var repo: NoteFeedViewModel

    @Inject
    lateinit var profilePageConfig: BehaviorSubject<ProfilePageConfig>

    @Inject
    lateinit var openProfileEventSubject: PublishSubject<Boolean>

    /**
     * Updated by VideoProgressEvent actions and returned in the finish result as
     * video_feed_current_video_position.
     */
    private var currentVideoPositionBack: Long = 0L
    /**
     * Zero means no tracking period is open. stopPageTracking reports only when this is positive
     * and then resets it, so a second stop with no start between reports nothing.
     */
    private var pageStartTime = 0L
    /**
     * Passed into every ProfilePageConfig built here, and observeBackClicks turns its emissions
     * into a return to the content view.
     */
    private val profileBackClickSubject: PublishSubject<Any> = PublishSubject.create()

    @Inject
    lateinit var pageTracker: NoteDetailTracker

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        setupStatusBar()
        initSubscriptions()
        setupEditability()
        // Swipe-back is disabled when this activity is the only one in the list, or the list is
        // empty.
        if (XYUtilsCenter.getActivityList().size <= 1) {
            activity.disableSwipeBack()
        }
        startPageTracking()
    }

    private fun setupStatusBar() {
        StatusBarUtils.setTranslucentStatusBar(activity)
        // Only the "normal" type gets dark icons on white. Any other value, including a missing
        // extra, gets light icons and, on Lollipop and above, a black navigation bar.
        if (activity.intent.getStringExtra("noteType") == "normal") {
            StatusBarUtils.setDarkStatusBarIcons(activity)
            StatusBarColorUtils.setStatusBarColor(activity, activity.resources.getColor(android.R.color.white))
        } else {
            StatusBarUtils.setLightStatusBarIcons(activity)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.window.navigationBarColor = activity.resources.getColor(android.R.color.black)
            }
        }
    }

    override fun onLifecycleEvent(lifecycleEvent: Lifecycle.Event) {
        when (lifecycleEvent) {
            Lifecycle.Event.ON_START -> {
                // StubEvent(true) is held back while the profile is showing, but tracking restarts
                // either way.
                if (!presenter.isShowingProfile()) {
                    postAction(StubEvent(true))
                }
                startPageTracking()
            }

            Lifecycle.Event.ON_STOP -> {
                postAction(StubEvent(false))
                stopPageTracking()
            }

            else -> {}
        }
    }

    private fun stopPageTracking()  {
        repo.note?.let {
            // This return leaves stopPageTracking itself, not just the let block, so nothing is
            // tracked or reset.
            if (pageStartTime <= 0L) return
            // Elapsed milliseconds are cut to Int. For example, a start at 1000 and a stop at
            // 61000 reports 60000.
            pageTracker.trackPageTime((System.currentTimeMillis() - pageStartTime).toInt(), it);
            pageStartTime = 0L
        }
    }

    private fun startPageTracking(){
        repo.note?.let {
            // Each start overwrites the start time and logs another note open, so attach followed
            // by ON_START measures from the later call.
            pageStartTime = System.currentTimeMillis()
            pageTracker.trackNoteOpen(it);
        }
    }

    private fun setupEditability() {
        val type = activity.intent.getStringExtra("noteType")
        // The Elvis operator binds tighter than ==, so a missing extra counts as "video". Normal
        // notes are never editable, and other notes are editable unless the repo reports a posted
        // source.
        if (type ?: "video" == "normal") {
            presenter.setEditable(false)
        } else {
            presenter.setEditable(!repo.isPostedSource())
        }
    }

    override fun handleKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed only when the source is not posted and the profile is showing,
            // which returns to content. Otherwise the base class handles it.
            if (!repo.isPostedSource()) {
                if (presenter.isShowingProfile()) {
                    linker?.showContentLinker()
                    presenter.setShowingProfile(false)
                    return true
                }
            }
        }
        return super.handleKeyEvent(keyCode, event)
    }

    private fun initSubscriptions() {
        observeSlideEvents()
        observeBackClicks()
        observeOpenProfile()
        // Hand the current note and playback position back to the caller before the page closes
        activity.setBeforeFinishInterceptor {
            val intent = Intent()
            // A deleted note returns only the deletion flag. Otherwise the result carries the id
            // (empty if there is no note), the playback position and the source.
            if (repo.note?.illegalInfo?.status == IllegalStatus.NOTE_DELETED.ordinal) {
                intent.putExtra("is_note_deleted", true)
            } else {
                intent.putExtra("video_feed_current_id", repo.note?.id ?: "")
                intent.putExtra("video_feed_current_video_position", currentVideoPositionBack)
                intent.putExtra("source", repo.source)
            }
            activity.setResult(Activity.RESULT_OK, intent)
            false
        }
    }

    /**
     * Actions of any other type are ignored.
     */
    override fun onNoteDetailAction(action: Any) {
        when(action) {
            is OpenProfileEvent -> openProfilePage()
            is VideoProgressEvent -> currentVideoPositionBack = action.position
        }
    }

    private fun observeBackClicks() {
        profileBackClickSubject.subscribeObservableWithCrashAndProvider(this) {
            linker?.showContentLinker()
            presenter.setShowingProfile(false)
        }
    }

    private fun observeSlideEvents() {
        val slideEvents = presenter.slideEvents()
        slideEvents.subscribeObservableWithCrashAndProvider(this) { event ->
            if (event is MusicControl.MusicEvent.ShowProfile) {
                // Skipped while the profile is already showing, so repeated slides push no second
                // config. Unlike openProfilePage, this path does not check isPostedSource.
                if (presenter.isShowingProfile()) return@subscribeObservableWithCrashAndProvider
                profilePageConfig.onNext(
                    ProfilePageConfig(
                        repo.note?.user?.id ?: "",
                        repo.note?.id ?: "",
                        true,
                        true,
                        profileBackClickSubject
                    )
                )
                // As in openProfilePage, the profile is marked as showing so back handling and
                // ON_START treat the profile as visible.
                linker?.showProfileLinker()
                presenter.setShowingProfile(true)
            } else if (event is MusicControl.MusicEvent.Pause) {
                // Pause mirrors ON_STOP and also blocks swipe-back. Resume reverses both and
                // restarts tracking.
                postAction(StubEvent(false))
                activity.disableSwipeBack()
                stopPageTracking()
            } else if (event is MusicControl.MusicEvent.Resume) {
                postAction(StubEvent(true))
                activity.enableSwipeBack()
                startPageTracking()
            }
        }
    }

    private fun observeOpenProfile() {
        // Only true emissions open the profile, and false values are dropped.
        val filter = openProfileEventSubject.filter { it }
            filter.subscribeObservableWithCrashAndProvider(this) {
                openProfilePage()
            }
    }

    private fun openProfilePage(){
        if (!repo.isPostedSource()) {
            profilePageConfig.onNext(
                ProfilePageConfig(
                    repo.note?.user?.id ?: "",
                    repo.note?.id ?: "",
                    disableBackAnimation = true,
                    disableOpenAnimation = true,
                    backClickEventSubject = profileBackClickSubject
                )
            )
            linker?.showProfileLinker()

            presenter.setShowingProfile(true)
        } else {
            // With a posted source, opening the profile closes the activity instead.
            activity.finish()
        }
    }
}
