/*
 * Runs the note detail title bar's actions: closing, opening the author, following or unfollowing,
 * and a share dialog with extra entries to delete, report or dislike the note. onAttach subscribes
 * to the presenter's click streams, to confirm-dialog results and delete choices, and to outside
 * follow events (unless repo.isSingle), then stores the title bar height. Some clicks act at once;
 * others post actions that come back through onNoteDetailAction, as reportClicks posting
 * ShareClick, which opens the share dialog. Follow results are posted as FollowStatusChanged and
 * sent on EventBus with source VIDEO_FEED. The observer of outside events drops that source.
 */
package notedetail.page.operate

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import app.foundation.Dialog2
import dislike.controller.inject.DislikeDialogBuilder
import dislike.controller.inject.DislikeSourceData
import account.login.api.AccountManager
import account.login.check.withLoginCheck
import app.confirm.dialog.ConfirmDialogData
import notedetail.feed2.UpdateScope as NoteItemTypes
import notedetail.feed2.NoteFeedViewModel
import app.entities2.ActionResponse
import app.entities2.NoteItem
import app.entities2.ShareEntry
import app.feedback.tag.FollowEvent
import app.feedback.tag.FollowEventSource
import app.feedback.tag.NoteDeletedEvent
import app.network.config.ServiceLocator
import app.note.detail.api.FeedbackApi as FeedBackService
import app.notedetail.base.di.NoteDetailBaseController
import app.share.SharePlatform
import app.share.platform.ShareHelper
import app.share.platform.ShareState
import app.tracker.configurers.NoteDetailTracker
import com.telnono.notedetail.R
import com.telnono.notedetail.report.activity.ReportActivityV2
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import com.lorvodex.top.entities.DislikeCategoryItem
import com.lorvodex.utils.XYUtilsCenter
import fresco.extensions.resolveString
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import notedetail.stub.FollowStatusChanged
import app.notedetail.stub.NoteUpdateEvent as NoteDataUpdate
import notedetail.stub.ShareClick
import notedetail.stub.TitleBarPosition
import notedetail.stub.UserClick
import l.w.d.notedetail.delete.DeleteNoteController
import notemanage.delete.DeleteNoteDialog
import app.notedetail.share.dialog2.ShareDialog as DetailShareDialog
import ui.toast.ToastUtils
import app.time.StatusBarUtils
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithProvider
import xy.utils.eventbus.EventBus

class NoteOperatePresenter : NoteDetailBaseController<CapaToast, NoteOperatePresenter, TitleBarRouter>() {
    @Inject
    lateinit var repo: NoteFeedViewModel

    @Inject
    lateinit var pageTracker: NoteDetailTracker

    /**
     * Each emission is taken as a confirmed unfollow: observeConfirmDialog reads its userId and
     * calls requestFollow with followUser false.
     */
    @Inject
    lateinit var confirmDialogResult: PublishSubject<ConfirmDialogData>

    /**
     * Passed to the dislike dialog as its success subject and observed in bindEvents on the main
     * thread.
     */
    private val dislikeSuccessSubject: PublishSubject<DislikeCategoryItem> = PublishSubject.create()

    /**
     * Status bar height plus 45dp, in pixels, set in onAttach; TitleBarPosition offsets subtract
     * whatever value it holds, which is 0 before onAttach.
     */
    private var titleBarHeight: Int = 0
    private var enableAnimation = false

    /**
     * Built once, on the first share dialog, so later changes to repo.note or the login do not
     * change it; the note's author gets "delete", anyone else gets "report" and "dislike".
     */
    private val shareOperateData: ArrayList<ShareEntry> by lazy {
        val noteUserId = repo.note?.user?.id ?: ""
        val data = ArrayList<ShareEntry>()
        if (AccountManager.isCurrentUser(noteUserId)) {
            data += ShareEntry("delete", "删除", "", R.drawable.ui_share_operate_delete)
        } else {
            data += ShareEntry("report", "举报", "", R.drawable.ui_share_operate_report)
            data += ShareEntry("dislike", "不感兴趣", "", R.drawable.ui_share_operate_dislike)
        }
        data
    }

    /**
     * followUser defaults to true; only the confirm-dialog path passes false. Errors are ignored,
     * and hideLoading runs only on success.
     */
    private fun requestFollow(userId: String, tabId: String, followUser: Boolean = true) {
        repo.updateFollow(userId, followUser).subscribeObservableWithProvider(this, {
            activity.hideLoading()
            if (it != null) {
                // Comes back through onNoteDetailAction, which updates the presenter's follow
                // button with repo.source.
                postAction(FollowStatusChanged(it.user.followed))
                EventBus.post(FollowEvent(it.user.followed, source = FollowEventSource.VIDEO_FEED, guid = it.user.id))
                // The toast and the tracking happen only when the user is now followed, not after
                // an unfollow.
                if (it.user.followed) {
                    ToastUtils.showNormalCenterRes(R.string.top_follow_success_tip)
                    pageTracker.trackTabNote(tabId, it)
                }
            }
        }, {})
    }

    /**
     * DeleteNoteDialog emits into this subject and observeNoteOperate handles the emissions.
     */
    private val noteOperateSubject: PublishSubject<DeleteNoteController.NoteOperate> = PublishSubject.create()

    /**
     * WEIXIN and WEIXIN_TIMELINE share one label; every other platform gets the generic label in
     * the "not installed" toast.
     */
    private fun getPlatformName(platform: SharePlatform): String {
        return when (platform) {
            SharePlatform.WEIXIN, SharePlatform.WEIXIN_TIMELINE -> {
                "微信"
            }
            else -> {
                "该平台"
            }
        }
    }

    private fun showShareDialog() {
        val noteItem = repo.note ?: return
        // Each dialog gets its own subject, so the entry chosen in one dialog cannot reach the
        // handler of another.
        val subject: PublishSubject<ShareEntry> = PublishSubject.create()
        val dialog = DetailShareDialog.Builder(activity)
                .setShareEntries(noteItem.shareInfo.shareEntries)
                .setOperateEntries(shareOperateData)
                .setShareSubject(subject)
                .build()
        dialog.show()
        subject.subscribeObservableWithProvider(this, {
            when (it.type) {
                "delete" -> {
                    DeleteNoteDialog(activity, noteOperateSubject).show()
                }
                "report" -> {
                    // Without a note the dialog stays open
                    val reportNote = repo.note ?: return@subscribeObservableWithProvider
                    activity.withLoginCheck {
                        val intent = Intent(dialog.context, ReportActivityV2::class.java)
                        intent.putExtra("type", "note")
                        intent.putExtra("id", reportNote.id)
                        activity.startActivity(intent)
                    }
                }
                "dislike" -> {
                    activity.withLoginCheck { showDislikeDialog() }
                }
                "cancel" -> {
                }
                else -> {
                    // Any type not matched above is treated as a share platform: track, show
                    // loading, share the note's shareInfo, then hide loading on result or error.
                    pageTracker.trackNoteShare(repo.position, noteItem, it)
                    activity.showLoading()
                    ShareHelper.share(it, noteItem.shareInfo, activity)
                        .subscribeObservableWithProvider(this, { result ->
                            activity.hideLoading()
                            if (result.status == "unInstall") {
                                ToastUtils.showNormalCenter(activity.getString(R.string.un_install_some_app,
                                        getPlatformName(result.platform)))
                            }
                            // The share is reported to the server only for the START state, not
                            // for other states.
                            if (result.state == ShareState.START) {
                                reportShare()
                            }
                        }, {
                            activity.hideLoading()
                        })
                }
            }
            // Runs after every branch except the early return in "report"; for "delete" the
            // confirm dialog is already open.
            dialog.dismiss()
        }, {})
    }

    private fun bindEvents() {
        // Tracking needs a note, but the page finishes even when repo.note is null.
        presenter.closeClicks().subscribeObservableWithCrashAndProvider(this) { it ->
            repo.note?.let { pageTracker.trackNoteReturn(repo.position, it) }
            activity.finish()
        }
        presenter.userClicks().subscribeObservableWithCrashAndProvider(this) {
            repo.note?.let { pageTracker.trackNoteInteraction(repo.position, it) }
            postAction(UserClick())
        }

        presenter.barTopClicks().subscribeObservableWithCrashAndProvider(this) {
            repo.note?.let { pageTracker.trackTabNoteClick("bar_top", it) }
            onFollowClick("bar_top")
        }
        // Does not report directly: posting ShareClick makes onNoteDetailAction open the share
        // dialog, where "report" is offered.
        presenter.reportClicks().subscribeObservableWithCrashAndProvider(this) {
            repo.note?.let { pageTracker.trackNoteInteraction(repo.position, it) }
            postAction(ShareClick())
        }

        dislikeSuccessSubject.observeOn(AndroidSchedulers.mainThread()).subscribeObservableWithCrashAndProvider(this) {
            if (it.categoryType == 1) {
                presenter.getView().postDelayed({
                }, 100)
            }
        }
    }

    private fun observeConfirmDialog() {
        confirmDialogResult.subscribeObservableWithCrashAndProvider(this) {
            // The tab id is fixed to "bar_top", since the unfollow dialog is only reached from the
            // bar_top follow click.
            requestFollow(it.userId, "bar_top", false)
        }
    }

    private fun observeFollowEvents() {
        // Drops VIDEO_FEED events, which are the ones requestFollow posts, so only follows from
        // elsewhere update the repo and the button. A null noteItem leaves the button as it is.
        EventBus.observeType(FollowEvent::class.java)
                .filter { it.source != FollowEventSource.VIDEO_FEED }
                .subscribeObservableWithCrashAndProvider(this) { followEvent ->
                    repo.followCommonEvent(followEvent)
                        .subscribeObservableWithProvider(this, { noteItem ->
                            if (noteItem != null) {
                                presenter.setFollowed(noteItem.user.followed, noteItem.noteType)
                            }
                        }, {})
                }
    }

    /**
     * Only the request matters; success and error are both ignored.
     */
    private fun reportShare() {
        val observable = repo.reportShare()
        observable.subscribeObservableWithProvider(this, {}, {})
    }

    private fun showUnfollowDialog(note: NoteItem) {
        // With no linker nothing is shown and the user stays followed.
        val router = linker ?: return
        val title = resolveString(R.string.notedetail_unfollow_hint)
        val cancelText = activity.getString(R.string.cancel_text)
        val confirmText = activity.getString(R.string.text_unfollow)
        // The author's id is the last field, which observeConfirmDialog later reads as userId to
        // unfollow.
        router.showConfirmDialog(ConfirmDialogData("", title, cancelText, confirmText, note.user.id))
    }

    /**
     * After the login check, a followed author gets the unfollow confirm dialog and an unfollowed
     * one is followed at once; nothing happens without a note.
     */
    private fun onFollowClick(tabId: String) {
        activity.withLoginCheck {
            repo.note?.let {
                if (it.user.followed) {
                    showUnfollowDialog(it)
                } else {
                    requestFollow(it.user.id, tabId)
                }
            }
        }
    }

    private fun deleteNote() {
        val noteId = repo.noteId
        val observable = repo.deleteNote(noteId)
        // On success the deleted position goes out on EventBus before the page finishes; on error
        // nothing is shown and the page stays.
        observable.subscribeObservableWithProvider(this, {
            EventBus.post(NoteDeletedEvent(repo.position))
            ToastUtils.showNormalCenter(XYUtilsCenter.getApp().getString(R.string.top_delete_note_success))
            activity.finish()
        }, {})
    }

    private fun observeNoteOperate() {
        noteOperateSubject.subscribeObservableWithCrashAndProvider(this) {
            // Only DELETE is acted on; any other value is ignored.
            when (it) {
                DeleteNoteController.NoteOperate.DELETE -> deleteNote()
            }
        }
    }

    /** 'Not interested' asks for the reason; the dialog's success reaches dislikeSuccessSubject. */
    private fun showDislikeDialog() {
        // Without a note no dialog opens.
        val note = repo.note ?: return
        object : Dialog2(activity) {
            override fun createComponentView(parentViewGroup: ViewGroup) =
                DislikeDialogBuilder(object : DislikeDialogBuilder.DislikeDialogDependency {})
                    .build(parentViewGroup, this, DislikeSourceData(note, "1", "note"), dislikeSuccessSubject)
        }.show()
    }

    private fun requestFeedback() {
        val note = repo.note
        if (note != null) {
            val observable = ServiceLocator.createService(FeedBackService::class.java)
                .dislikeRecommend(1, note.id, 1, 1)
                .observeOn(AndroidSchedulers.mainThread())
            observable.`as`(AutoDispose.autoDisposable<ActionResponse>(ScopeProvider.UNBOUND)).subscribe({}, {})
        }
    }

    override fun onNoteDetailAction(action: Any) {
        when (action) {
            is NoteDataUpdate -> {
                // ALL replaces the whole note on the presenter, FOLLOW refreshes only the follow
                // button, and any other scope is ignored.
                if (action.scope == NoteItemTypes.ALL) {
                    presenter.setNote(action.note)
                } else if (action.scope == NoteItemTypes.FOLLOW) {
                    presenter.setFollowed(action.note.user.followed, action.note.noteType)
                }
            }
            is TitleBarPosition -> {
                presenter.bindPosition = action
                // Offsets are measured from the target's top minus the title bar height and a dp
                // margin. Example at density 3 with a 72px status bar: titleBarHeight = 72 + 135 =
                // 207; with top 1000, statusTop = 1000 − (207 + 240) = 553, footerTop = 1000 − 237
                // = 763; with height 200, dislikeTop = 1200 − 237 = 963.
                presenter.statusTop = action.top - (titleBarHeight + TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 80f, Resources.getSystem().displayMetrics).toInt())
                presenter.footerTop = action.top - (titleBarHeight + TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt())
                presenter.dislikeTop = (action.top + action.height) - (titleBarHeight + TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt())
                // Animation is turned on only once a position has arrived, so the offsets above
                // are set before it.
                presenter.animationEnabled = true
            }
            is ShareClick -> {
                showShareDialog()
            }
            is FollowStatusChanged -> {
                // The second argument is repo.source here, while the other setFollowed calls pass
                // the note's noteType.
                presenter.setFollowed(action.followed, repo.source)
            }
        }
    }

    override fun onAttach(bundle: Bundle?) {
        // The base class attaches first, so presenter and activity are ready before the
        // subscriptions below.
        super.onAttach(bundle)
        bindEvents()
        observeConfirmDialog()
        observeNoteOperate()
        // A single-note page does not follow follow events from other screens.
        if (!repo.isSingle) {
            observeFollowEvents()
        }
        // The dp value is turned into pixels with the system display metrics and cut to an Int,
        // then added to the status bar height.
        titleBarHeight = StatusBarUtils.statusBarHeight() + TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 45f, Resources.getSystem().displayMetrics).toInt()
    }

}
