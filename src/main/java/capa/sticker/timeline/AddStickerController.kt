/*
 * Runs the sticker picker. onAttach registers the cell binder, puts the adapter on a four-column
 * grid and loads the library's stickers off the main thread into it. A tap goes to addSticker,
 * which builds the sticker's model over the video's full length, emits it, hides the picker and
 * reports the hidden sub view.
 */
package capa.sticker.timeline

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.HostActivity
import app.capa.videoedit.StickerPresenter as VideoPlayer
import app.capa.videoedit.TextEditDataSource
import app.caption.model.AddStickerEvent
import app.caption.model.SubViewHidedEvent
import app.core.controller.Controller
import app.lib.resource.model.StickerModel
import app.util.thread.ThreadUtils
import capa.session.CapaSession
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.tags.library.entity.CapaPasterStickerModel
import com.uber.autodispose.autoDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import resource.sticker.api.StickerListApi
import skynet.Skynet

/**
 * The sticker panel's picker: lists the library's stickers for the video editor; a tap lays the
 * sticker over the whole video (an [AddStickerEvent] the sticker container takes) and closes the picker.
 */
class AddStickerController : Controller<StickerPresenter, AddStickerController, StickerRouter>() {
    /**
     * Filled through the component that AddStickerBuilder builds, before onAttach reads them.
     */
    lateinit var activity: HostActivity
    lateinit var session: CapaSession
    lateinit var editableVideo: EditableVideo
    lateinit var editorState: TextEditDataSource
    lateinit var addStickerSubject: PublishSubject<AddStickerEvent>
    lateinit var onSubViewHided: BehaviorSubject<SubViewHidedEvent>
    lateinit var videoPlayer: VideoPlayer

    /**
     * The controller owns the adapter and creates it with itself, so it exists before onAttach
     * registers the binder on it.
     */
    private val adapter = MultiTypeAdapter()

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // The binder has to be registered before the stickers arrive, or the adapter cannot bind
        // StickerModel.Sticker.
        adapter.register(StickerModel.Sticker::class.java, StickerItemBinder { addSticker(it) })
        // The list lives inside the picker view and is found by id, and it gets the controller's
        // adapter.
        presenter.capaStickerSelectView.findViewById<RecyclerView>(R.id.capaStickerList).apply {
            layoutManager = GridLayoutManager(context, COLUMNS)
            adapter = this@AddStickerController.adapter
        }
        // The request runs on the io thread and delivers on the main thread. autoDisposable drops
        // it when the controller detaches, so a late response never touches the view.
        Skynet.getService(StickerListApi::class.java).getStickers(BUSINESS, "[]", TYPE_LIBRARY)
            .subscribeOn(ThreadUtils.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposable(this)
            .subscribe({ model ->
                adapter.items = model.stickers
                adapter.notifyDataSetChanged()
            }, { })
    }

    /**
     * The sticker spans the whole video: startTime is 0 and endTime is the total duration, so a
     * 15000 ms video gives a sticker from 0 to 15000 ms. Its info bean carries the sticker's id
     * and first category.
     */
    private fun addSticker(sticker: StickerModel.Sticker) {
        val model = CapaPasterStickerModel().apply {
            stickerId = sticker.id
            stickerName = sticker.name
            stickerInfo = CapaPasterStickerModel.StickerInfoBean(sticker.id, sticker.firstCategory)
            pasterImagePath = sticker.image
            startTime = 0
            endTime = editableVideo.totalDurationMs
        }
        addStickerSubject.onNext(AddStickerEvent(model, isNew = true))
        // Only the picker view is hidden. The SubViewHidedEvent is what lets the editor know that
        // it closed.
        presenter.capaStickerSelectView.visibility = View.GONE
        onSubViewHided.onNext(SubViewHidedEvent())
    }

    /**
     * COLUMNS sets the grid's width in cells. BUSINESS and TYPE_LIBRARY are passed to getStickers
     * as they stand.
     */
    private companion object {
        const val BUSINESS = "video_edit"
        const val TYPE_LIBRARY = 1
        const val COLUMNS = 4
    }
}
