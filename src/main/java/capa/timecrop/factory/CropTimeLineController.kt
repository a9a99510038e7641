/*
 * Lets the user choose the part of the first clip to keep, then applies it. At attach the holder's
 * crop layout is bound to that clip's source. On a next click the controller reads the layout's
 * chosen start and end, writes them to clip 0 through the timeline editor, and leaves this screen
 * for the video editor.
 */
package capa.timecrop.factory

import android.app.Activity
import android.os.Bundle
import app.base.HostActivity
import app.capa.launcher.CapaNavigator
import app.capa.videoedit.StickerPresenter
import app.capa.videoedit.TextEditDataSource
import app.capa.videoedit.TimelineEditor
import app.core.controller.Controller
import capa.session.CapaSession
import com.app.capa.v2.feature.videoedit.model.RefreshThumbEvent
import com.app.capa.v2.feature.videoedit.model.SwapVideoItemEvent
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.uber.autodispose.AutoDispose
import video.thumbnail.ThumbnailRetriever

/**
 * The crop time line: shows the video's first clip over its whole source with the played part
 * chosen; "next" trims the clip to the chosen part, opens the editor on it and closes the screen.
 */
class CropTimeLineController : Controller<CropTimeLineHolder, CropTimeLineController, CropTimeLineLinker>() {
    lateinit var activity: HostActivity
    lateinit var clipEditor: TimelineEditor
    lateinit var editState: TextEditDataSource
    lateinit var thumbService: ThumbnailRetriever
    lateinit var refreshThumbEvent: io.reactivex.subjects.BehaviorSubject<RefreshThumbEvent>
    lateinit var refreshAllTransition: io.reactivex.subjects.BehaviorSubject<Unit>
    lateinit var swapVideoItem: io.reactivex.subjects.PublishSubject<SwapVideoItemEvent>
    lateinit var editableVideo: EditableVideo
    lateinit var videoPlayer: StickerPresenter
    lateinit var showPlayBtn: io.reactivex.subjects.PublishSubject<Boolean>
    lateinit var session: CapaSession

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // With no clip there is nothing to crop, and next clicks are never subscribed.
        val source = editableVideo.sliceList.firstOrNull()?.videoSource ?: return
        // The valid times bound the range the user can choose. startTime and endTime set the part
        // chosen at first.
        presenter.getCropVideoLayout().bind(source.validStartTime, source.validEndTime, source.startTime, source.endTime)
        presenter.nextClicks().`as`(AutoDispose.autoDisposable(this)).subscribe {
            val layout = presenter.getCropVideoLayout()
            // Both calls use clip index 0, the clip bound above, with the layout's current times
            // in milliseconds.
            clipEditor.trimClip(0, layout.startMs, layout.endMs)
            clipEditor.changeClipTimeRange(0, layout.startMs, layout.endMs)
            // The editor opens only after the clip is trimmed, so it sees the new range.
            CapaNavigator.openVideoEdit(activity, editableVideo)
            // Result OK is set for the caller before the screen finishes.
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
