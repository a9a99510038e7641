/*
 * Shows the post's images as a selectable thumbnail list and publishes preview events for the
 * selected image. On attach it gives the injected adapter to the presenter, fills the adapter from
 * the session's shown image models, and selects the item whose photo path matches the main image.
 * Clicking a different item changes currentIndex, and loadPreviewBitmap then emits an
 * ImageIndexChangedEvent and decodes the image at screen width into an ImageCompiledEvent on
 * imageCompileUpdate. currentIndex is the shared selection state, read both for the decode ratio
 * and for tagging compiled events.
 */
package app.capa.imagelist.di

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import app.capa.cover.state.ImageCompiledEvent
import app.capa.cover.state.ImageCompileState
import app.capa.cover.state.ImageIndexChangedEvent
import app.capa.commons2.CapaLog
import app.core.controller.Controller
import app.image.BitmapLoader
import app.ui.dialog.OnItemClickListener
import bitmap.request.ScaleType2
import capa.session.CapaSession
import capa.session.CapaSessionManager
import com.lorvodex.capa.lib.newcapa.session.CapaImageModel
import com.lorvodex.capa.lib.newcapa.session.CapaPhotoBean
import com.lorvodex.capa.lib.newcapa.session.CapaPostModel
import javax.inject.Inject
import javax.inject.Named
import io.reactivex.subjects.PublishSubject
import xy.utils.device.DelayedExecutor
import xy.utils.device.DisplayUtils

class ImageListController : Controller<ImageListLayout, ImageListController, ImageListPresenter>() {

    @Inject
    lateinit var adapter: ImageListAdapter

    /**
     * Subject that carries index-changed and compiled-bitmap events to subscribers outside this
     * controller.
     */
    @Inject
    @field:Named("ImageCompileUpdateEvent")
    lateinit var imageCompileUpdate: PublishSubject<ImageCompileState>
    /**
     * Selected item index, starting at 0; set by clicks and by refreshImageList.
     */
    private var currentIndex = 0
    /**
     * Taken from the session manager at construction and read only by getCurrentImageModel for the
     * selected image's ratio.
     */
    private val postModel: CapaPostModel = CapaSessionManager.getOrStartSession().postModel

    @Inject
    lateinit var session: CapaSession

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        bindAdapter()
        refreshImageList()
    }

    /**
     * An index outside the list, such as 3 in a 2-item list, yields a fresh model around an empty
     * CapaPhotoBean instead of throwing.
     */
    private fun getCurrentImageModel(): CapaImageModel {
        val imgModels = postModel.getNeedShowImageModeList()
        return if (currentIndex in 0..imgModels.lastIndex) imgModels[currentIndex] else {
            CapaImageModel(CapaPhotoBean())
        }
    }

    private fun bindAdapter() {
        presenter.setAdapter(adapter)
        adapter.setClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, data: Any?, pos: Int) {

                // Clicking the already selected item triggers no decode and no events.
                if (pos != currentIndex) {
                    currentIndex = pos
                    showPosition(pos)
                }
            }
        })
    }

    /**
     * A ratio of 0 means the selected model's ratio is used; the height is the screen width
     * divided by the ratio, e.g. 1080 / 0.75 = 1440.
     */
    private fun decodeBitmap(path: String, imageRatio: Float = 0f): Bitmap? {
        val ratio = if (imageRatio == 0f) getCurrentImageModel().imageRatio else imageRatio
        var width = DisplayUtils.screenWidth()
        var height = (width / ratio).toInt()
        // Uses a fixed 720x960 target when either computed size is not positive.
        if (width <= 0 || height <= 0) {
            width = 720
            height = 960
        }
        return BitmapLoader.loadLocalImageSync(path, width, height, ScaleType2.FIT_X_FIRST)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshImageList() {
        val needShowImageModeList: List<CapaImageModel> = session.postModel.getNeedShowImageModeList()
        // An empty list leaves the adapter and the selection untouched.
        if (needShowImageModeList.isNotEmpty()) {
            adapter.setItems(session.postModel.getNeedShowImageModeList())
            val imgInfo = session.postModel.getImageInfo()
            val helpPath = imgInfo?.mainImageModel?.photoBean?.photoPath
            // Without image info or a main-image path, item 0 is previewed and the adapter
            // selection is left unchanged.
            if (imgInfo == null || helpPath == null) {
                loadPreviewBitmap(0, true)
            } else {
                // Select the item whose photo matches the main image, clamped to the adapter's range
                var index = session.postModel.getImageInfo()?.imageModels!!.indexOfFirst { it.photoBean.photoPath == helpPath }
                // indexOfFirst returns -1 when no path matches, which becomes 0; with 3 items, an
                // index of 5 becomes 2.
                index = adapter.getItems().size.minus(1).coerceAtMost(index.coerceAtLeast(0))
                currentIndex = index
                adapter.selectPosition(index)
                loadPreviewBitmap(index, true)
            }
            // A full redraw is needed because both the items and the selection changed.
            adapter.notifyDataSetChanged()
        }
    }


    /**
     * Decodes and emits events for the new position before the highlight moves.
     */
    private fun showPosition(position: Int) {
        loadPreviewBitmap(position)
        adapter.selectPosition(position)
    }

    /**
     * Indices at or past the item count do nothing.
     */
    private fun loadPreviewBitmap(index: Int, init: Boolean = false) {
        if (index < adapter.getItems().size) {
            // On the initial load the index event is scheduled 100 ms later, so the compiled event
            // from the synchronous decode below may reach subscribers first.
            DelayedExecutor.runDelayed(if (init) 100L else 0L) {
                imageCompileUpdate.onNext(ImageIndexChangedEvent(index))
            }
            val path = adapter.getItems()[index].originPath
            CapaLog.logDebug(TAG, "loadBitmapByScreenWidth image.width#${adapter.getItems()[index].imageWith} height:${adapter.getItems()[index].imageHeight}")
            val bitmap = decodeBitmap(path)
            // A failed decode emits no compiled event.
            bitmap?.let {
                imageCompileUpdate.onNext(ImageCompiledEvent(currentIndex, it, init))
            }
        }
    }

    companion object {
        val TAG: String = ImageListController::class.java.simpleName
    }

}
