/*
 * Holds the editor's row of entrance buttons and hands out each one either as a view or as a
 * throttled click stream built from that view. Every lookup goes through findCachedViewById, so
 * the first search for an id is kept and reused until clearFindViewByIdCache runs. Views are cast
 * to CapaCameraTopItemView: the non-null casts throw when the id is missing from the layout, while
 * the two nullable getters return null instead.
 */
package com.lorvodex.capa.v2.feature.videoedit.modules.entrance

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.capawidget.CapaCameraTopItemView
import kotlin.jvm.JvmOverloads
import xy.utils.ext.throttleClicks
import io.reactivex.Observable

class EntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    // Each entrance emits its clicks throttled to one per 1000 ms.
    fun captionEntranceClicks(): Observable<Unit> =
        (findCachedViewById(R.id.captionEntranceView) as CapaCameraTopItemView).throttleClicks(1000L)

    /**
     * Returns null rather than throwing when the layout has no caption entrance, but a child of
     * another type still fails the cast.
     */
    fun getCaptionEntranceView(): CapaCameraTopItemView? =
        findCachedViewById(R.id.captionEntranceView) as CapaCameraTopItemView?

    fun getCropEntranceViewV2(): View =
        findCachedViewById(R.id.cropEntranceViewV2) as CapaCameraTopItemView

    /**
     * Each call looks the view up again through the cache and builds a new stream with
     * throttleClicks.
     */
    fun cropEntranceClicks(): Observable<Unit> =
        (findCachedViewById(R.id.cropEntranceView) as CapaCameraTopItemView).throttleClicks(1000L)

    fun cropEntranceV2Clicks(): Observable<Unit> =
        (findCachedViewById(R.id.cropEntranceViewV2) as CapaCameraTopItemView).throttleClicks(1000L)

    fun filterEntranceClicks(): Observable<Unit> =
        (findCachedViewById(R.id.filterEntranceView) as CapaCameraTopItemView).throttleClicks(1000L)

    fun flagEntranceClicks(): Observable<Unit> =
        (findCachedViewById(R.id.flagEntranceView) as CapaCameraTopItemView).throttleClicks(1000L)

    fun musicEntranceClicks(): Observable<Unit> =
        (findCachedViewById(R.id.musicEntranceView) as CapaCameraTopItemView).throttleClicks(1000L)

    fun paintEntranceClicks(): Observable<Unit> =
        (findCachedViewById(R.id.paintEntranceView) as CapaCameraTopItemView).throttleClicks(1000L)

    fun stickerEntranceClicks(): Observable<Unit> =
        (findCachedViewById(R.id.stickerEntranceView) as CapaCameraTopItemView).throttleClicks(1000L)

    fun styleEntranceClicks(): Observable<Unit> =
        (findCachedViewById(R.id.styleEntranceView) as CapaCameraTopItemView).throttleClicks(1000L)

    fun templateCropEntranceClicks(): Observable<Unit> =
        (findCachedViewById(R.id.templateCropEntranceView) as CapaCameraTopItemView).throttleClicks(1000L)

    /**
     * Like getCaptionEntranceView, this yields null when the text entrance id is absent.
     */
    fun getTextEntranceView(): CapaCameraTopItemView? =
        findCachedViewById(R.id.textEntranceView) as CapaCameraTopItemView?

    fun textEntranceClicks(): Observable<Unit> =
        (findCachedViewById(R.id.textEntranceView) as CapaCameraTopItemView).throttleClicks(1000L)

    /** The bar's entrances the presenter shows and hides; the cast throws if the layout lacks one. */
    val chapterEntranceView: CapaCameraTopItemView
        get() = findCachedViewById(R.id.chapterEntranceView) as CapaCameraTopItemView
    /**
     * Each read goes through the cache, so after the first read the same child is returned without
     * searching the tree.
     */
    val cropEntranceView: CapaCameraTopItemView
        get() = findCachedViewById(R.id.cropEntranceView) as CapaCameraTopItemView
    val filterEntranceView: CapaCameraTopItemView
        get() = findCachedViewById(R.id.filterEntranceView) as CapaCameraTopItemView
    val flagEntranceView: CapaCameraTopItemView
        get() = findCachedViewById(R.id.flagEntranceView) as CapaCameraTopItemView
    val paintEntranceView: CapaCameraTopItemView
        get() = findCachedViewById(R.id.paintEntranceView) as CapaCameraTopItemView
    val styleEntranceView: CapaCameraTopItemView
        get() = findCachedViewById(R.id.styleEntranceView) as CapaCameraTopItemView
    val templateCropEntranceView: CapaCameraTopItemView
        get() = findCachedViewById(R.id.templateCropEntranceView) as CapaCameraTopItemView

    /**
     * Only empties the map, so that later getter calls search the tree again, for example after
     * children have been replaced.
     */
    fun clearFindViewByIdCache() {
        viewCache?.clear()
    }

    /**
     * The map is made on the first call. A null search result is stored but treated as a miss, so
     * a missing entrance is searched for on every call and the non-null casts keep throwing.
     */
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * Holds strong references to the found children for as long as this view lives or until the
     * map is cleared.
     */
    private var viewCache: HashMap<Int, View?>? = null

}
