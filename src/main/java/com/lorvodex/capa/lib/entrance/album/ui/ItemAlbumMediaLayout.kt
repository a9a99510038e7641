/*
 * A square album-grid cell that shows one media item's thumbnail, a video duration badge and a
 * selection marker, and turns taps into select or item-click callbacks. bindItem stores the item
 * and its adapter position, binds the thumbnail through thumbNailLoader and sets up the duration
 * badge. onAttachedToWindow subscribes to clicks on the selection marker and throttled clicks on
 * the thumbnail, and onDetachedFromWindow disposes both subscriptions. Enabled state,
 * canClickable, isVideoTemplateMode, isReachMaxSelect, showIndexView and selectType together
 * decide whether a tap selects, shows a toast or is ignored. Child views are looked up through
 * findCachedView, which remembers each id's result.
 */
package com.lorvodex.capa.lib.entrance.album.ui

import android.annotation.TargetApi
import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible

import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.core.ImagePipeline
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.lorvodex.capa.lib.R
import com.lorvodex.utils.XYUtilsCenter
import com.lorvodex.widgets.XYImageView

import java.io.File

import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.imagepipeline.common.ResizeOptions

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import com.image.loader.loadImageStringFull
import bitmap.request.ImageOptions
import com.app.capa.core.album.media.filter.MediaFilter
import app.capa.filter.MediaViewBinder
import com.app.capa.core.album.media.cache.VideoCacheManager
import capa.album.model.AlbumItem2
import capa.library.convert.ItemConverter
import com.app.capa.core.album.media.rules.MediaRules
import capa.page.placeholder.SharePlaceholder
import com.app.capa.common.executors.CapaExecutors
import app.log2.AppLog
import skin.utils.SkinResourceUtils
import com.app.ui.common.ext.getString
import ui.toast.ToastUtils
import xy.utils.eventbus.EventBus
import com.app.utils.ext.clicks
import xy.utils.ext.hide
import xy.utils.ext.invisible
import xy.utils.ext.show
import xy.utils.ext.showIf
import xy.utils.ext.throttleClicks

class ItemAlbumMediaLayout : FrameLayout, View.OnClickListener {

    /**
     * Checked together with isEnabled: marker taps need both to be true, while onClick bails out
     * early only when both are false.
     */
    private var canClickable = true
    /**
     * Set on each attach from selection-marker clicks; disposed and cleared on detach.
     */
    var disposable: Disposable? = null
    var viewClickDisposable: Disposable? = null
    private var isSelectVideoPage = false
    private var autoSaveCover = false
    /**
     * Passed as the position argument to both listener callbacks; set by bindItem.
     */
    private var adapterPosition: Int = 0
    /**
     * Read only in onClick, when the cell is disabled in video-template mode, to choose the
     * max-selection toast.
     */
    var isReachMaxSelect = false
    /**
     * When true, itemSelectView stays hidden while selected, and thumbnail taps never call
     * onSelect.
     */
    var showIndexView: Boolean = false

    var isVideoTemplateMode = false

    var isWaterColorMode = false

    var isHowToMode = false
    private var itemData: AlbumItem2? = null
    private var onAlbumMediaClickListener: OnAlbumMediaClickListener? = null
    /**
     * Read by onClick to decide whether a disabled video tap gets a duration toast or the
     * image-only toast.
     */
    private var selectType: MediaFilter.MediaType2? = null
    /**
     * bindThumbnail does nothing while this is null.
     */
    var thumbNailLoader: MediaViewBinder? = null

    /**
     * Created lazily by findCachedView and emptied by clearViewCache.
     */
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Every constructor inflates the same layout into this view, so all child ids resolve through
     * findCachedView.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.capa_content_album_media, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.capa_content_album_media, this, true)
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21, which is why the
     * annotation is needed.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr, 0) {
        LayoutInflater.from(context).inflate(R.layout.capa_content_album_media, this, true)
    }

    /**
     * 更新选择状态
     */
    private fun updateSelectState(select: Boolean) {
        findCachedView(R.id.shadeCover).showIf(select)
        findCachedView(R.id.itemSelectView).showIf(select && !showIndexView)
        // The shade colour is reapplied on every call, so it follows the current skin.
        findCachedView(R.id.shadeCover).setBackgroundColor(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorBlack_alpha_60))
    }

    /**
     * Any num above 0 counts as selected. For example, num 2 shows shadeCover and, unless
     * showIndexView is set, itemSelectView. A num of 0 or below hides both.
     */
    fun updateSelectNum(num: Int, noText: Boolean = false) {
        (findCachedView(R.id.selectableView) as SelectableView).updateSelectedState(num, noText)
        if (num > 0) {
            findCachedView(R.id.shadeCover).isVisible = true
            updateSelectState(true)
        } else {
            findCachedView(R.id.shadeCover).isVisible = false
            updateSelectState(false)
        }
    }

    private fun loadThumbnail() {
        itemData?.let {
            it.path()?.run {
                // The cache is queried by file name only, for example "/sdcard/a/clip.mp4" becomes
                // "clip.mp4".
                val cachedPath: String? = VideoCacheManager.instance()?.let { manager ->
                    val fileName = File(this).name
                    manager.cachedPath(fileName)
                }
                val validPath = "file://$this"
                var cacheFile: File? = null
                var imageUriStr = validPath
                val thumbnailSize = MediaRules.computeItemSize(context, 3)
                val thumbnailIv = findCachedView(R.id.thumbnailIv) as XYImageView
                thumbnailIv.hierarchy
                        .apply {
                            val placeholder = SkinResourceUtils.getSkinDrawable(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel7)
                            setPlaceholderImage(placeholder)
                        }
                // The match is case-sensitive, so a path ending in "MP4" takes the plain-image
                // branch.
                if (endsWith("mp4")) {
                    if (cachedPath != null) {
                        cacheFile = File(cachedPath)
                        //有缓存文件时，用缓存文件加载封面
                        if (cacheFile?.exists() == true) {
                            imageUriStr = "file://$cachedPath"
                        }
                    }
                    val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUriStr))
                            .setResizeOptions(ResizeOptions(thumbnailSize, thumbnailSize))
                            .build()
                    // cacheFile is null when there is no cache entry, and it may point at a file
                    // that does not exist.
                    val thumbnailLoadListener = ThumbnailLoadListener(cacheFile, imageRequest, this@ItemAlbumMediaLayout)
                    val imageOptions: ImageOptions? = ImageOptions(requestListener = thumbnailLoadListener)
                    thumbnailIv.loadImageStringFull(
                            imageUriStr,
                            thumbnailSize,
                            thumbnailSize,
                            options = imageOptions)
                } else {
                    thumbnailIv.loadImageStringFull(imageUriStr, thumbnailSize, thumbnailSize)
                }
            }
        }
    }

    /**
     * Video items show the duration badge and hide the marker when the item or its video is not
     * selectable. Photos only hide the badge. Any other type hides both the marker and the badge.
     */
    private fun updateVideoDuration() {
        itemData?.let {
            if (it.isVideo()) {
                if (itemData != null && (!it.isSelectable() || !itemData!!.isVideoSelectable())) {
                    (findCachedView(R.id.selectableView) as SelectableView).hide()
                }
                (findCachedView(R.id.videoDurationTv) as TextView).show()
                (findCachedView(R.id.videoDurationTv) as TextView).text =
                        DateUtils.formatElapsedTime((itemData?.duration() ?: 0L) / 1000)
                                ?.let { timeStr: String ->
                                    if (timeStr.startsWith("0") && timeStr.length > 4) {
                                        // Strips one leading zero from minute-second strings. For
                                        // example, 65000 ms gives 65 s, which formats as "01:05"
                                        // and is shown as "1:05". Hour strings such as "1:00:05"
                                        // do not start with "0" and stay unchanged.
                                        timeStr.substring(1)
                                    } else {
                                        timeStr
                                    }
                                }
            } else if (it.isPhoto()) {
                (findCachedView(R.id.videoDurationTv) as TextView).text = ""
                (findCachedView(R.id.videoDurationTv) as TextView).hide()
            } else {
                (findCachedView(R.id.selectableView) as SelectableView).hide()
                (findCachedView(R.id.videoDurationTv) as TextView).text = ""
                (findCachedView(R.id.videoDurationTv) as TextView).hide()
            }
        }
    }

    /**
     * Decodes the request on the CapaExecutors io executor and delivers the result to
     * ThumbnailPrefetchCallback on the UI thread.
     */
    private fun prefetchImage(file: File?, imageRequest: ImageRequest) {
        val imagePipeline: ImagePipeline = ImagePipelineFactory.getInstance().imagePipeline
        val dataSource = imagePipeline.fetchDecodedImage(imageRequest, CapaExecutors.io())
        dataSource.subscribe(ThumbnailPrefetchCallback(file, false), UiThreadImmediateExecutorService.getInstance())

    }

    private fun observeThumbnailClick() {
        // Thumbnail taps are throttled with an argument of 1000 and passed to onClick with this
        // layout as the view. Errors go to ClickErrorConsumer.
        viewClickDisposable = (findCachedView(R.id.thumbnailIv) as XYImageView).throttleClicks(1000)
                .subscribe(Consumer {
                    onClick(this)
                }, ClickErrorConsumer)
    }


    /**
     * Returns false after a toast when a video is too long or too short. Non-videos and a null
     * item return true. For example, a maxDuration of 900000 shows 900000/1000/60 = 15 in the
     * toast.
     */
    private fun checkVideoLimit(): Boolean {
        return itemData?.let {
            if (it.isVideo()) {
                if (it.exceedsMaxDuration()) {
                    ToastUtils.showNormalCenter(getString(R.string.capa_video_cant_more_than_x, it.maxDuration() / 1000 / 60))
                    return@let false
                } else if (it.belowMinDuration()) {
                    ToastUtils.showNormalCenter(getString(R.string.capa_video_cant_less_than_x, it.minDuration() / 1000))
                    return@let false
                }
            }
            return@let true
        } ?: true
    }

    private fun bindThumbnail(item: AlbumItem2, sdv: SimpleDraweeView) {
        // The item is converted by ItemConverter before the binder draws it into the view.
        thumbNailLoader?.bindMedia(ItemConverter.instance.toOriginItem(item), sdv)
    }

    /**
     * onSelect asks to toggle an item's selection; onItemClick reports every tap that gets past
     * onClick's early returns.
     */
    interface OnAlbumMediaClickListener {
        fun onItemClick(view: View, item: AlbumItem2?, position: Int)
        fun onSelect(item: AlbumItem2?, position: Int)
    }

    fun hideSelectView() {
        (findCachedView(R.id.selectableView) as SelectableView).hide()
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Unlike onClick, marker taps skip the duration check and the showIndexView check, and
        // they are gated only by isEnabled and canClickable.
        disposable = (findCachedView(R.id.selectableView) as SelectableView).clicks()
                .subscribe(Consumer {
                    if (isEnabled && canClickable) {
                        onAlbumMediaClickListener?.onSelect(itemData, adapterPosition)
                        autoSaveCover = true
                    }
                }, SelectErrorConsumer)

        observeThumbnailClick()

    }

    override fun onClick(v: View) {

        // id 为 -1 的是占位项
        this.itemData?.let {
            // Placeholder items post SharePlaceholder before any enabled check, so they react even
            // when disabled.
            if (it.id() == -1L) {
                EventBus.post(SharePlaceholder())
                return
            }
        }

        if (!isEnabled && !canClickable) {
            return
        }

        // On a disabled cell in template mode, the toasts explain why the tap was refused and no
        // callback fires. The checks run in order: max reached, then not a video, then a video
        // under an allowed selectType (duration toast), and otherwise the image-only toast.
        if (!isEnabled && isVideoTemplateMode) {
            if (isReachMaxSelect) {
                ToastUtils.showNormalCenterRes(R.string.capa_album_max_select_video_tip_two)
            } else {
                if (itemData?.isVideo() != true) {
                    ToastUtils.showNormalCenterRes(R.string.capa_this_template_can_only_select_video)
                } else if (selectType == MediaFilter.MediaType2.ALL_TYPE || selectType == MediaFilter.MediaType2.VIDEO_TYPE) {
                    itemData?.let {
                        if (it.exceedsMaxDuration()) {
                            ToastUtils.showNormalCenter(getString(R.string.capa_video_cant_more_than_x, it.maxDuration() / 1000 / 60))
                        } else if (it.belowMinDuration()) {
                            ToastUtils.showNormalCenter(getString(R.string.capa_video_cant_less_than_x, it.minDuration() / 1000))
                        }
                    }
                } else {
                    ToastUtils.showNormalCenterRes(R.string.capa_this_template_can_only_select_image)
                }
            }
            return
        }

        // onSelect fires only when the item is enabled, the video duration is within limits and
        // the index view is hidden. onItemClick fires either way, so the listener sees taps on
        // items that were rejected.
        if (checkVideoLimit()) {
            if (!showIndexView && isEnabled) onAlbumMediaClickListener?.onSelect(itemData, adapterPosition)
        }
        onAlbumMediaClickListener?.onItemClick(v, itemData, adapterPosition)

        // Also set after marker selection; bindItem resets it.
        autoSaveCover = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Each subscription is disposed only if still live, then set to null so the next attach
        // creates a fresh one.
        if (disposable?.isDisposed == false) {
            disposable?.dispose()
            disposable = null
        }
        if (viewClickDisposable?.isDisposed == false) {
            viewClickDisposable?.dispose()
            viewClickDisposable = null
        }
    }

    // 以宽度作为高度，保持正方形
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height takes the width spec's mode and size, so an exact width of 360 px gives a 360×360
        // cell.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    /**
     * Does not change selection or enabled state; those come from updateSelectNum and setEnabled.
     */
    fun bindItem(item: AlbumItem2, position: Int, isSelectVideoPage: Boolean, selectType: MediaFilter.MediaType2?) {
        this.itemData = item
        this.adapterPosition = position
        this.isSelectVideoPage = isSelectVideoPage
        this.selectType = selectType

        val _itemThumbnailIv = findCachedView(R.id.thumbnailIv)
        bindThumbnail(item, _itemThumbnailIv as XYImageView)
        updateVideoDuration()
        autoSaveCover = false
    }


    fun setCanClickable(canClickable: Boolean) {
        this.canClickable = canClickable
    }

    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
    }

    /**
     * A disabled cell shows shadeView and keeps its marker invisible but still taking up layout
     * space. Enabling shows the marker again, even after updateVideoDuration hid it, so the order
     * of bindItem and setEnabled decides whether the marker is visible.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        findCachedView(R.id.shadeView).showIf(!enabled)
        if (!enabled) {
            findCachedView(R.id.selectableView).invisible()
        } else {
            findCachedView(R.id.selectableView).show()
        }

        if (enabled) {
            AppLog.debugApp("mediaLayout", "isLocalStickerMode")
        } else {
            findCachedView(R.id.selectableView).invisible()
        }

    }

    fun setOnAlbumMediaClickListener(listener: OnAlbumMediaClickListener) {
        onAlbumMediaClickListener = listener
    }

    /**
     * After clearing, the next lookup for each id runs findViewById again.
     */
    fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }

    fun findCachedView(i: Int): View {
        if (viewCache == null) {
            viewCache = HashMap(16)
        }
        // Each id is searched with findViewById only once while the cache lasts.
        return viewCache!!.getOrPut(i) { findViewById(i) }
    }

    companion object {
        /**
         * Computed once from the application context when the class loads; loadThumbnail computes
         * its own local value from the view's context instead.
         */
        val thumbnailSize = MediaRules.computeItemSize(XYUtilsCenter.getApp(), 3)

    }
}
