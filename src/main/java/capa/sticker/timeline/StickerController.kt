/*
 * Drives the video editor's sticker panel, whose add, done and cancel clicks come from the
 * presenter. At attach it copies the video's paster list into kept, shows the sticker count and
 * opens the picker at once. The picker router is built on first use and reused after. Done takes a
 * fresh copy of the list. Cancel rolls sticker models back to that copy. Both then hide the picker
 * and the panel and send a SubViewHidedEvent. The count refreshes only on add-sticker and
 * container-state events, so list changes made without one of these leave it stale.
 */
package capa.sticker.timeline

import android.os.Bundle
import android.view.View
import app.base.HostActivity
import app.capa.videoedit.StickerPresenter
import app.capa.videoedit.TextEditDataSource
import app.caption.model.AddFirstStickerEvent
import app.caption.model.AddStickerEvent
import app.caption.model.AddTagEvent
import app.caption.model.ContainerParamEvent
import app.caption.model.ContainerStateEvent
import app.caption.model.EntranceClickEvent
import app.caption.model.SubViewHidedEvent
import app.caption.model.VideoTagEvent
import app.core.controller.Controller
import capa.session.CapaSession
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.tags.library.entity.CapaPasterStickerModel
import com.lorvodex.tags.library.sticker.model.CapaPasterBaseModel
import com.uber.autodispose.autoDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import video.thumbnail.ThumbnailRetriever

/**
 * The video editor's sticker panel: its add button opens the sticker picker (open at once on the
 * panel's first showing); done keeps the stickers laid on the video, cancel takes off those laid
 * since the panel was last done and has the sticker container show the video's stickers again.
 */
class StickerController : Controller<StickerFloatTrackPresenter, StickerController, StickerTimelinePresenter>() {
    /**
     * Set these before attach: onAttach and openPicker read most of them, and reading an unset
     * lateinit property throws.
     */
    lateinit var activity: HostActivity
    lateinit var session: CapaSession
    lateinit var editableVideo: EditableVideo
    lateinit var editState: TextEditDataSource
    lateinit var videoPlayer: StickerPresenter
    lateinit var thumbService: ThumbnailRetriever
    lateinit var changeContainerParam: BehaviorSubject<ContainerParamEvent>
    lateinit var changeContainerState: BehaviorSubject<ContainerStateEvent>
    lateinit var addStickerSubject: PublishSubject<AddStickerEvent>
    lateinit var addTagSubject: PublishSubject<AddTagEvent>
    lateinit var onSubViewHided: BehaviorSubject<SubViewHidedEvent>
    lateinit var entranceViewClicked: BehaviorSubject<EntranceClickEvent>
    lateinit var videoTagEvent: PublishSubject<VideoTagEvent>
    lateinit var videoTagClickableEvent: PublishSubject<Boolean>
    lateinit var addFirstStickerEvent: PublishSubject<AddFirstStickerEvent>

    /**
     * Paster list as of attach or the last done, which cancel restores sticker models to. The
     * toList copy keeps later edits to the video's list from changing this list.
     */
    private var kept: List<CapaPasterBaseModel> = emptyList()
    /**
     * Null until openPicker first builds the picker, and it stays null while there is no linker.
     */
    private var picker: StickerRouter? = null

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.setTitles(activity.getString(R.string.capa_video_sticker_add), activity.getString(R.string.capa_video_sticker_title))
        kept = editableVideo.pasterModelList.toList()
        showCount()
        presenter.getAddClicks().autoDisposable(this).subscribe { openPicker() }
        addStickerSubject.autoDisposable(this).subscribe { showCount() }
        changeContainerState.autoDisposable(this).subscribe { showCount() }
        presenter.getDoneClicks().autoDisposable(this).subscribe {
            kept = editableVideo.pasterModelList.toList()
            close()
        }
        presenter.getCancelClicks().autoDisposable(this).subscribe {
            // Drops sticker models laid since the copy and leaves other paster kinds alone. For
            // example, kept [A] and list [A, B, T], with B a new sticker and T not a sticker,
            // gives [A, T].
            editableVideo.pasterModelList.retainAll { it in kept || it !is CapaPasterStickerModel }
            // Puts back copied items removed since, at the end of the list. For example, kept [A]
            // and list [B, T] becomes [T], then [T, A].
            editableVideo.pasterModelList.addAll(kept.filter { it !in editableVideo.pasterModelList })
            // Has the container redraw the restored list, and the subscription above recounts it.
            changeContainerState.onNext(ContainerStateEvent())
            close()
        }
        // Opens the picker only after every subscription above is in place.
        openPicker()
    }

    private fun showCount() {
        // Counts only CapaPasterStickerModel entries, so other paster kinds in the list are left
        // out.
        presenter.setDurationDesc(activity.getString(R.string.capa_video_sticker_count,
            editableVideo.pasterModelList.count { it is CapaPasterStickerModel }))
    }

    /** Shows the sticker picker over the panel, built on its first use. */
    private fun openPicker() {
        // Without a linker there is no view to hold the picker, so nothing opens.
        val panel = linker ?: return
        // Later calls only show again the picker built the first time.
        picker?.let {
            it.view.visibility = View.VISIBLE
            return
        }
        // The picker gets this controller's own fields, so it shares the video, session, player
        // and subjects with the panel.
        val built = AddStickerBuilder(object : AddStickerBuilder.CoverEditDependencies {
            override fun getActivity() = activity
            override fun getSession() = session
            override fun getEditableVideo() = editableVideo
            override fun getEditorState() = editState
            override fun getAddStickerSubject() = addStickerSubject
            override fun getOnSubViewHided() = onSubViewHided
            override fun getVideoPlayer() = videoPlayer
        }).build(panel.view)
        panel.view.addView(built.view)
        panel.addChild(built)
        picker = built
    }

    private fun close() {
        // Hides the picker if one was built, then the panel, then tells listeners a sub view was
        // hidden.
        picker?.view?.visibility = View.GONE
        presenter.view.visibility = View.GONE
        onSubViewHided.onNext(SubViewHidedEvent())
    }
}
