/*
 * Builds a sticker ViewPager where each inner list of stickerPages becomes one page: a
 * RecyclerView on a 12-column grid, fed by a StickerLibraryAdapter that is cached per page
 * position in adapterMap. instantiateItem inflates the page and reuses or creates its adapter. It
 * picks emoji or water-marker spacing from the page's first item, then fills the adapter with
 * filtered stickers. refreshPage refills an existing cached adapter. If it runs before any adapter
 * exists, it sets a flag that makes later fills call refreshPage(0). StickerSpanSizeLookup sizes
 * each cell by sticker class.
 */
package tags.library.sticker.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.platform.common.sticker.PlainSticker
import app.sticker.type.StickerType
import app.platform.common.sticker.StickerWithMap
import app.sticker.effect.LocationStickerData
import app.sticker.effect.SpaceNeptuneSticker
import app.sticker.effect.StickerConstants
import app.platform.tags.library.editor.StickerItemDecoration
import app.cover.CapaStickerModel
import app.platform.tags.library.editor.sticker.NoteType
import tags.emoji.LocationCache
import sticker.model.EmojiSticker
import app.platform.tags.library.editor.sticker.model.ImageInfo
import sticker.model.LocalSticker
import sticker.model.StickerCategory
import xy.utils.device.DisplayUtils
import com.lorvodex.tags.library.R
import io.reactivex.subjects.PublishSubject

class StickerPagerAdapter(
    val context: Context,
    private val action: PublishSubject<CapaStickerModel>,
    val currentImageId: ImageInfo,
    val localStickerListener: View.OnClickListener
) :
    PagerAdapter() {
    /**
     * Each inner list is one page; null gives a count of zero.
     */
    var stickerPages: List<List<StickerConstants>>? = null
    var noteType: NoteType = NoteType.short_note
    var titleList: List<String> = listOf()
    private val dsItemSpace = DisplayUtils.dpToPx(15.0f)
    private val dsItemWidth = DisplayUtils.dpToPx(68.0f)
    private val dsItemMargin = DisplayUtils.dpToPx(30.0f)
    private val packageTopDistance = DisplayUtils.dpToPx(20.0f)
    private val stickerTopDistance = DisplayUtils.dpToPx(15.0f)
    /**
     * Column counts for the item decoration, matching the spans below: emojis take 2 of 12 spans
     * (6 per row), water markers take 3 (4 per row).
     */
    private val emojiSpanCount = 6
    private val waterMarkerCount = 4
    private val spanCount = 12
    private val stickerSource = "sticker_library"
    var currentIndexProvider: (() -> Int?)? = null
    /**
     * Set when refreshPage finds no adapters yet; once set, every later fillAdapter call also runs
     * refreshPage(0).
     */
    private var needRefreshAfterInit = false
    /**
     * Entries outlive destroyItem, so a re-created page reuses its adapter and keeps the noteType
     * and listener it got when first built.
     */
    private val adapterMap = mutableMapOf<Int, StickerLibraryAdapter>()

    override fun getPageTitle(position: Int): CharSequence? = titleList.getOrNull(position)

    override fun getCount() = stickerPages?.size ?: 0

    override fun isViewFromObject(view: View, `object`: Any) = view === `object`

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * POSITION_NONE makes notifyDataSetChanged rebuild every page view, while the cached adapters
     * are reused.
     */
    override fun getItemPosition(`object`: Any) = POSITION_NONE

    @SuppressLint("ClickableViewAccessibility")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view =
            LayoutInflater.from(context).inflate(R.layout.tags_sticker_page_item, null, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.capaStickerList)
        // noteType and the click listener are copied only when the adapter is created;
        // selectImageId is reassigned on every instantiation.
        val adapter = adapterMap[position] ?: StickerLibraryAdapter(action).also {
            it.noteType = noteType
            it.localStickerClickListener = localStickerListener
            adapterMap[position] = it
        }
        adapter.selectImageId = currentImageId
        stickerPages?.get(position)?.let { page ->
            val stickerConstants = page.getOrNull(0)
            // The first item alone decides emoji versus water-marker layout for the whole page.
            setupRecyclerView(recyclerView, adapter, stickerConstants is EmojiSticker)
            fillAdapter(page, adapter)
        }
        container.addView(view)
        return view
    }

    private fun hasCurrentImageText(item: StickerConstants): Boolean {
        return if (item is StickerWithMap) {
            // A StickerWithMap is kept only if its map holds non-empty text for the current image
            // id; other stickers always pass.
            item.getImageTexts().containsKey(currentImageId.getImageId()) && !item.getImageTexts()[currentImageId.getImageId()].isNullOrEmpty()
        } else {
            true
        }
    }

    fun refreshPage(currentPage: Int?) {
        if (adapterMap.isEmpty()) {
            needRefreshAfterInit = true
        }
        // An explicit page wins over the provider. For example, refreshPage(null) with a provider
        // returning 2 refills adapterMap[2] from stickerPages[2]. With no index there is no
        // adapter, so nothing is refilled.
        val index = currentPage ?: currentIndexProvider?.invoke()
        val currentAdapter = index?.let { adapterMap[index] }
        stickerPages?.getOrNull(index ?: 0)?.let {
            currentAdapter?.run {
                clearItems()
                setItems(filterStickers(it))
                refreshItems()
            }
        }
    }

    private fun setupRecyclerView(
        recyclerView: RecyclerView,
        adapter: StickerLibraryAdapter,
        isEmoji: Boolean
    ) {
        // Twelve spans per row; StickerSpanSizeLookup decides how many each cell covers.
        val layoutManager = GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false)
            .apply {
                this.setSpanSizeLookup(
                    StickerSpanSizeLookup(
                        adapter
                    )
                )
            }

        val itemSpanCount = if (isEmoji) emojiSpanCount else waterMarkerCount
        // Emoji pages pass the 20dp package distance as itemHeight, others the 15dp sticker
        // distance.
        val stickerTopDistance = if (isEmoji) packageTopDistance else this.stickerTopDistance

        // Each instantiation inflates a fresh view, so each RecyclerView gets a single decoration.
        recyclerView.addItemDecoration(
            StickerItemDecoration(
                spanCount = itemSpanCount,
                spacing = dsItemSpace,
                itemWidth = DisplayUtils.pxToDp(calculateItemWidth()),
                headerHeight = dsItemMargin,
                itemHeight = stickerTopDistance
            )
        )
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }

    private fun isLocationWaterMarker(item: StickerConstants): Boolean {
        // True only for the latitude-location water marker while LocationCache has no current
        // image info.
        val capaSticker = item.stickerType == StickerConstants.WATER_MARKER_TYPE
                && item.stickerId == StickerType.STICKER_TYPE_LATITUDE_LOCATION.typeStr
                && LocationCache.getCurrentImageInfo() == null
        return capaSticker
    }

    private fun fillAdapter(list: List<StickerConstants>, adapter: StickerLibraryAdapter) {
        val filterList = filterStickers(list)
        adapter.run {
            clearItems()
            addItems(StickerItemType.Companion.defaultType(), 0, filterList)
            refreshItems()
        }
        if (needRefreshAfterInit) {
            // Refills the page-0 adapter if it exists, using the same filter.
            refreshPage(0)
        }
    }

    private fun calculateItemWidth(): Int {
        // Screen width minus four 68dp items and 30dp of margin, split over three gaps. At 1080px
        // and density 3: 1080 − 816 − 90 = 174, /3 = 58px.
        val totalWidth =
            (DisplayUtils.getScreenWidth() - (dsItemWidth * 4) - DisplayUtils.dpToPx(30.0f))

        return totalWidth / 3
    }

    // Without a current location, drops the location water marker and map stickers lacking text for the current image.
    private fun filterStickers(originList: List<StickerConstants>) =
        originList.toMutableList().apply {
            // Filtering happens only while there is no current location image info; otherwise the
            // list is copied unchanged.
            val noCurrentWaterMarker = LocationCache.getCurrentImageInfo() == null
            val iterator = this.iterator()
            if (noCurrentWaterMarker) {
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    // Kept items fall through the empty branch; location water markers and map
                    // stickers without current-image text are removed.
                    if (!isLocationWaterMarker(item) && hasCurrentImageText(item)) {
                    } else {
                        iterator.remove()
                    }
                }
            }
        }

    class StickerSpanSizeLookup(private val adapter: StickerLibraryAdapter) :
        GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Positions beyond the item list get a single span.
            return if (position >= adapter.getItems().size) 1 else {
                when (val item = adapter.getItem(position) as StickerConstants) {
                    is SpaceNeptuneSticker -> 3
                    is LocationStickerData -> 3
                    is EmojiSticker -> 2
                    is StickerWithMap,
                    is LocalSticker,
                    is PlainSticker -> 3
                    is StickerCategory -> MAX_SPAN_COUNT
                    else -> {
                        2
                    }
                }
            }
        }
    }

    companion object {
        private const val MAX_SPAN_COUNT = 12
    }
}
