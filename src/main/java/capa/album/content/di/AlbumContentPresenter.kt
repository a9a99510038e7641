/*
 * Drives the album screen's widgets: a three-column media grid, a video/photo tab pair with a
 * sliding indicator, and an optional title. onLoad sets up the grid and selects the video tab. A
 * controller then sets the adapter, can feed observeTabClicks output back into selectTab, and
 * listens to observeMediaLoad for paging. Views are looked up by id on each call, except the two
 * tabs held in tabList.
 */
package capa.album.content.di

import android.animation.AnimatorSet
import android.content.res.Resources
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.capa.commons2.ViewAnimHelper
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.filter.album.widget.decoration.AlbumItemDecoration
import app.core.controller.ViewWrapper
import xy.utils.ext.showIf
import xy.utils.ext.throttleClicks
import fresco.extensions.loadMore
import io.reactivex.Observable
import com.drakeet.multitype.MultiTypeAdapter

class AlbumContentPresenter(view: CapaAlbumContentView) : ViewWrapper<CapaAlbumContentView>(view) {

    private val tabList: List<TextView> = listOf(
        view.findViewById<TextView>(R.id.video),
        view.findViewById<TextView>(R.id.photo)
    )

    /**
     * Clears bold and selected state from both tabs so selectTab can then mark just one.
     */
    private fun resetTabStyles() {
        tabList.forEach { tv ->
            tv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tv.isSelected = false
        }
    }

    /**
     * Animates the indicator's X translation toward value pixels over 200 ms with ease-in-out,
     * building a new animator set on every call.
     */
    private fun animateIndicator(value: Int) {
        val animatorSet = AnimatorSet()
        val view = view.findViewById<View>(R.id.indicatorView)
        val objectAnimator = ViewAnimHelper.createTranslationXAnimatorDefault(view, value.toFloat())
        animatorSet.playTogether(objectAnimator)
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.duration = 200
        animatorSet.start()
    }

    fun observeMediaLoad(loadFinish: (() -> Boolean)): Observable<Unit> {
        val view = view.findViewById<RecyclerView>(R.id.albumMediaRV)
        return view.loadMore(loadFinish = loadFinish)
    }

    /**
     * Any type other than "photo" or "video" only resets both tabs, leaving none selected and the
     * indicator where it was.
     */
    fun selectTab(type: String) {
        resetTabStyles()

        when (type) {
            "photo" -> {
                view.findViewById<TextView>(R.id.photo).isSelected = true
                view.findViewById<TextView>(R.id.video).isSelected = false

                view.findViewById<TextView>(R.id.photo).typeface = Typeface.defaultFromStyle(Typeface.BOLD)

                // This is 84 dp converted with the system display metrics and truncated. At
                // density 2.0 it is 168 px, so an indicator 40 px wide gives an offset of 208.
                val px =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 84.0f, Resources.getSystem()
                        .getDisplayMetrics()).toInt()
                val offset = px + view.findViewById<View>(R.id.indicatorView).getWidth()
                animateIndicator(offset)
            }
            "video" -> {
                view.findViewById<TextView>(R.id.video).isSelected = true
                view.findViewById<TextView>(R.id.photo).isSelected = false

                view.findViewById<TextView>(R.id.video).typeface = Typeface.defaultFromStyle(Typeface.BOLD)

                // Video is the first tab, so the indicator goes back to zero translation.
                animateIndicator(0)
            }
        }
    }

    fun setMediaAdapter(adapter: MultiTypeAdapter) {
        view.findViewById<RecyclerView>(R.id.albumMediaRV).adapter = adapter
    }

    fun setTitle(title: String) {
        view.findViewById<TextView?>(R.id.albumTitle).showIf(title.isNotBlank()) { text = title }
    }

    fun setTabVisible(isShow: Boolean) {
        view.findViewById<RelativeLayout?>(R.id.tabContainer).showIf(isShow)
    }

    /**
     * Emits the same keys selectTab accepts, so its output can be passed straight to it.
     */
    fun observeTabClicks(): Observable<String> {
        val photoClick = view.findViewById<TextView?>(R.id.photo).throttleClicks().map { "photo" }
        val videoClick = view.findViewById<TextView?>(R.id.video).throttleClicks().map { "video" }
        return Observable.merge(photoClick, videoClick)
    }



    override fun onLoad() {
        super.onLoad()
        selectTab("video")
        view.findViewById<RecyclerView>(R.id.albumMediaRV).let { rv ->
            rv.layoutManager = GridLayoutManager(rv.context, 3, GridLayoutManager.VERTICAL, false)
            rv.itemAnimator = null
            rv.setHasFixedSize(true)
            rv.addItemDecoration(AlbumItemDecoration(rv.context))
        }
    }

    /**
     * Returns -1 when the layout manager is not a GridLayoutManager, and RecyclerView.NO_POSITION,
     * also -1, when no item is visible.
     */
    fun getFirstVisiblePosition(): Int {
        val layoutManager = view.findViewById<RecyclerView>(R.id.albumMediaRV).layoutManager
        if (layoutManager is GridLayoutManager) {
            return layoutManager.findFirstVisibleItemPosition()
        }
        return -1
    }



}
