/*
 * Wraps the image-preview view so callers get back and next click streams, page-change events and
 * an index label without doing their own view lookups. onLoad gives the image list a horizontal
 * linear layout manager and attaches the shared PagerSnapHelper. The lazily built MediaPageState
 * receives that same list and snap helper. Until onLoad installs the manager, currentIndex yields
 * -1.
 */
package app.capa.imagepreview.view

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.controller.ViewWrapper
import com.drakeet.multitype.MultiTypeAdapter
import androidx.recyclerview.widget.PagerSnapHelper
import app.ui.music.MediaPageState
import xy.utils.ext.showIf
import xy.utils.ext.throttleClicks
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.top.feat.image.preview.CapaImagePostPreviewView

class ImagePreviewPresenter(view: CapaImagePostPreviewView) :
    ViewWrapper<CapaImagePostPreviewView>(view) {

    private val pagerSnapHelper = PagerSnapHelper()

    /**
     * Built on the first pageChanges call, reusing the snap helper that onLoad attaches to the
     * same list.
     */
    private val slideHelper: MediaPageState by lazy {
        MediaPageState(view.findViewById(R.id.imageList), pagerSnapHelper)
    }

    fun backClicks() = view.findViewById<ImageView>(R.id.backBtn).throttleClicks()

    // Position reported by the linear layout manager, or -1 when the list uses another manager
    val currentIndex: Int
        get() = (view.findViewById<RecyclerView>(R.id.imageList).layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
            ?: -1

    fun pageChanges() = slideHelper.slideEvents()

    fun nextClicks() = view.findViewById<TextView>(R.id.nextStep).throttleClicks()

    fun bindAdapter(adapter: MultiTypeAdapter) {
        view.findViewById<RecyclerView>(R.id.imageList).adapter = adapter
    }

    @SuppressLint("SetTextI18n")
    fun updateIndexLabel(currentIndex: Int, imageCount: Int, isShow: Boolean) {
        // The condition holds only when isShow is true and there are at least two images. With
        // currentIndex 2 and imageCount 5 the text reads "2/5", written exactly as passed.
        view.findViewById<TextView>(R.id.imageIndex).showIf(isShow && imageCount > 1) {
            text = "$currentIndex/$imageCount"
        }
    }

    override fun onLoad() {
        super.onLoad()
        view.findViewById<RecyclerView>(R.id.imageList).apply {
            // Horizontal layout so pages move sideways; the snap helper is attached after the
            // manager is set.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            pagerSnapHelper.attachToRecyclerView(this)
        }
    }
}
