package capa.music.crop.wave

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.base.HostActivity
import app.capa.videoedit.DraftManager
import app.capa.videoedit.StickerPresenter
import app.capa.videoedit.player.toMusicParam
import app.caption.model.SubViewHidedEvent
import app.core.controller.Controller
import capa.session.CapaSession
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.uber.autodispose.autoDisposable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * The crop of the video's music: the waveform stands for the whole track, the window over it for
 * the part the video uses (as long as the video). Dragging the window chooses where that part
 * starts; on release the part is kept in the video's music (clipStartTime, clipEndTime) and put on
 * the video's audio.
 */
class MusicCropController : Controller<MusicCropPresenter, MusicCropController, MusicCropRouter>() {
    lateinit var onSubViewHided: BehaviorSubject<SubViewHidedEvent>
    lateinit var audioEditor: DraftManager
    lateinit var videoPlayer: StickerPresenter
    lateinit var activity: HostActivity
    lateinit var editableVideo: EditableVideo
    lateinit var session: CapaSession

    private var trackMs = 0L
    private var usedMs = 0L

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        val music = editableVideo.backgroundMusic ?: return
        trackMs = music.duration.toLong()
        usedMs = minOf(editableVideo.sliceList.sumOf { it.durationWithSpeed }, trackMs)
        presenter.isLimit = false
        presenter.attachTouchListeners()
        presenter.setSeekBarMax(usedMs.toInt())
        presenter.setStartTime(timeText(music.clipStartTime))
        presenter.setEndTime(timeText(trackMs))
        presenter.attachDragListener(object : MusicCropPresenter.DragListener {
            override fun onDrag(left: Int, right: Int, isEnd: Boolean) {
                val start = startAt(left)
                presenter.setStartTime(timeText(start))
                if (isEnd) {
                    keepWindow(left)
                    useFrom(start)
                }
            }
        })
        presenter.getDragStartObservable().autoDisposable(this).subscribe { videoPlayer.pause() }
        // The window's width and place follow the waveform's width once it is laid out.
        presenter.view.findViewById<View>(R.id.seekBarParent).addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            placeWindow(v.width, editableVideo.backgroundMusic?.clipStartTime ?: 0L)
        }
        presenter.view.findViewById<View>(R.id.cropConfirm).setOnClickListener {
            presenter.view.visibility = View.GONE
        }
        val path = music.filePath ?: return
        Single.fromCallable { WaveformExtractor(path).extractWaveform() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposable(this)
            .subscribe({ presenter.getWaveformView().waveform = it }, { /* no wave file: the waveform stays empty */ })
    }

    private fun parentWidth() = presenter.view.findViewById<View>(R.id.seekBarParent).width

    /** The start (ms) the window's left edge stands for. */
    private fun startAt(left: Int): Long {
        val width = parentWidth()
        if (width <= 0 || trackMs <= 0) return 0L
        return (left.toLong() * trackMs / width).coerceIn(0L, maxOf(trackMs - usedMs, 0L))
    }

    private fun placeWindow(width: Int, startMs: Long) {
        if (width <= 0 || trackMs <= 0) return
        val windowWidth = (width * usedMs / trackMs).toInt()
        if (presenter.view.findViewById<View>(R.id.seekBar).layoutParams.width != windowWidth) {
            presenter.setSeekBarWidth(windowWidth)
        }
        keepWindow((startMs * width / trackMs).toInt())
    }

    /** Keeps the dragged window where it was let go, past the next layout pass. */
    private fun keepWindow(left: Int) {
        val layout = presenter.getSeekBarLayout()
        val params = layout.layoutParams as FrameLayout.LayoutParams
        if (params.leftMargin != left) {
            params.leftMargin = left
            layout.layoutParams = params
        }
    }

    private fun useFrom(start: Long) {
        val music = editableVideo.backgroundMusic ?: return
        music.clipStartTime = start
        music.clipEndTime = start + usedMs
        music.toMusicParam()?.let { audioEditor.addBackgroundMusic(it, music.clipStartTime, music.clipEndTime) }
        videoPlayer.play(StickerPresenter.PlaybackParams(autoPlay = true))
    }

    private fun timeText(ms: Long): String {
        val seconds = ms / 1000
        return String.format("%02d:%02d", seconds / 60, seconds % 60)
    }
}
