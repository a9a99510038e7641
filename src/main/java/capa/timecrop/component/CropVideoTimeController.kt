/*
 * Controller of the time-crop screen, whose presenter is the VideoState that plays the video.
 */
package capa.timecrop.component

import android.os.Bundle
import app.base.HostActivity
import app.capa.videoedit.StickerPresenter
import app.core.controller.Controller
import capa.session.CapaSession
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo

/**
 * The time-crop screen: puts the time line under its view and starts the video.
 */
class CropVideoTimeController : Controller<VideoState, CropVideoTimeController, CropVideoTimeLinker>() {
    lateinit var activity: HostActivity
    lateinit var editableVideo: EditableVideo
    lateinit var videoPlayer: StickerPresenter
    lateinit var session: CapaSession
    lateinit var showPlayBtn: io.reactivex.subjects.PublishSubject<Boolean>

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // The time line is attached before playback starts. With no linker, only playback starts.
        linker?.attachTimeLine()
        presenter.start()
    }
}
