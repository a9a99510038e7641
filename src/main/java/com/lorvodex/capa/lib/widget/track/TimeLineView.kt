/*
 * A horizontal strip of video thumbnails, one cell per rounded second of each slice, where the
 * scroll offset maps linearly to playback time. bindPlayer must be called first: it stores the
 * player and edit state, derives videoDuration, the pixel width videoDistance and the placeholder
 * showList, then starts thumbnail loading. Loaded paths collect per slice in clipList, are rebuilt
 * into a TimeLineBean on the main thread, and are written into showList cell by cell. User scrolls
 * seek the player while it is paused; while it plays, position events scroll the strip.
 * totalScrollDx is the shared offset behind every time/pixel conversion.
 */
package com.lorvodex.capa.lib.widget.track

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.capa.common.ui.view.ext.postUpdate
import app.base.capa.common.widget.timeline.TimeLineAdapter
import app.base.capa.common.widget.timeline.model.TimeLineBean
import app.base.capa.edit.api.track.listener.TimeLineListener
import app.base.capa.edit.video.clip.model.ClipData
import capa.videoedit.thumbnail.ThumbnailRetriever
import app.base.capa.player.core.AlbumEntranceController
import app.base.capa.player.core.PlayerState
import app.capa.videoedit.StickerPresenter
import app.capa.videoedit.music.ThumbnailRequestModel
import app.log2.AppLog
import xy.utils.device.DisplayUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.v2.components.caption.CapaVideoCaptionPanel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.capa_layout_time_line_view.view.*

class TimeLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    // Receives the left and right x of the visible thumbnail area each time getVisibleXCoordinate
    // runs, including calls made through getVisibleDistance and getCurPlayRange.
    var visibleRange: ((Int, Int) -> Unit)? = null
    //缩略图数据设置完成回调
    var onThumbSeted: (() -> Unit)? = null
    // Runs when the initial clip retrieval in initThumbs completes, just after the full loadThumbs
    // request starts.
    var onThumbCompleted: (() -> Unit)? = null
    //滚动是否跟随seek
    var enableSeekScroll = false
        set(value) {
            // Turning seek-following off also clears hasSetInitScroll.
            if (!value) {
                hasSetInitScroll = false
            }
            field = value
        }
    //RecyclerView滚动状态变化回调
    var onScrollStateChanged: ((Int) -> Unit)? = null
    //是否已设置过初始滚动位置
    var hasSetInitScroll = false

    // Player position from the previous tick; updateScrollByPlayPosition scrolls only by the
    // difference from it.
    private var lastPlayTime = 0L
    // Fractional pixels carried between play ticks, so sub-pixel progress is not lost when
    // scrollBy takes whole pixels.
    private var curFloatScrollX = 0f
    // Re-read from resources on each access; it is the width of one cell and the pixels per second
    // of video.
    private val imageWidth: Int get() = DisplayUtils.getDimensionPixelSize(context, R.dimen.xhs_theme_dimension_35)
    // Fixed at 56dp using system display metrics in init.
    private val imageHeight: Int
    private var adapter: TimeLineAdapter? = null

    private var videoDuration: Long = 0
    private var lastDuration: Long = 0
    // imageWidth times the sum of each slice's duration rounded to whole seconds; 0 until
    // bindPlayer runs.
    private var videoDistance: Int = 0
    //累加的移动数值，用来判断具体位置的
    var totalScrollDx: Int = 0
    // Time in ms for totalScrollDx, rounded up; getCurrentTime falls back to it when there is no
    // player.
    private var scrollTime: Long = 0L
    private var videoPlayer: StickerPresenter? = null
    private var editState: AlbumEntranceController? = null
    private var editableVideo: EditableVideo? = null
    private var thumbService: ThumbnailRetriever? = null

    //用来回调的
    private var scrollEvent: ((Int, Long) -> Unit)? = null
    private var restoreDraftEvent: (() -> Unit)? = null

    private var thumbDisposable: Disposable? = null
    private var initThumbDisposable: Disposable? = null
    private var playerDisposable: Disposable? = null
    private var timeLineListener: TimeLineListener? = null

    //缩略图
    val clipList = mutableListOf<ClipData>() //各个分段的缩略图
    // Set by bindPlayer; when false the layout manager refuses horizontal scrolls and both scroll
    // callbacks return early.
    var enableScrollCb = true
    // One entry per cell, "" until a thumbnail path is assigned; the adapter receives this list.
    private val showList = mutableListOf<String>()

    init {
        // Computed before inflation because initRecyclerView creates the adapter that later
        // receives the height.
        imageHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            56f,
            Resources.getSystem().displayMetrics
        ).toInt()
        LayoutInflater.from(context).inflate(R.layout.capa_layout_time_line_view, this, true)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        val layoutManager =
            object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
                // Read on every scroll attempt, so changing enableScrollCb takes effect at once.
                override fun canScrollHorizontally(): Boolean {
                    return enableScrollCb
                }
            }
        timeLineRV.layoutManager = layoutManager
        timeLineRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (!enableScrollCb) return
                // Starting a drag stops playback, so play-driven scrolling does not compete with
                // the finger.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    videoPlayer?.stop()
                }
                // When scrolling settles, the STOP_SCROLL callback fires and the visible range is
                // recomputed and reported.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    this@TimeLineView.onScrollStateChanged?.invoke(STOP_SCROLL)
                    getVisibleXCoordinate()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!enableScrollCb) return
                // Ignores the zero-dx callbacks a layout pass can send while still at the start.
                // Example: videoDistance 400px, videoDuration 4000ms, totalScrollDx 150 gives
                // scrollTime ceil(1500) = 1500ms.
                if (totalScrollDx != 0 || dx != 0) {
                    totalScrollDx += dx
                    scrollTime =
                        ceil(totalScrollDx / videoDistance.toFloat() * videoDuration.toFloat()).toLong()

                    //调用回调
                    scrollEvent?.invoke(dx, scrollTime)

                    //滚动后   更新播放器的播放时间
                    if (videoPlayer?.playerState != PlayerState.Playing && enableSeek) {
                        // Seeks only when not playing, so scrolls caused by playback do not seek
                        // the player back; enableSeek can turn this off.
                        videoPlayer?.seekTo(scrollTime)
                    }
                    this@TimeLineView.onScrollStateChanged?.invoke(START_SCROLL)
                    getVisibleXCoordinate()
                }
            }
        })

        adapter = TimeLineAdapter()
        timeLineRV.itemAnimator = null
        timeLineRV.adapter = adapter
    }

    // Example: 4000ms over 400px gives 10ms per pixel.
    private fun getDurationScale(): Float {
        //每像素对应的毫秒数
        return videoDuration.toFloat() / videoDistance
    }


    // Any earlier request is disposed first; loaded items go to onThumbLoaded with update false.
    private fun loadThumbs(indices: IntArray, interval: Long = 1000): Disposable? {
        thumbDisposable?.dispose()
        // A first index of -1 means every slice of editableVideo.
        val indices = if (indices[0] == -1) {
            IntArray(editableVideo!!.sliceList.size) {
                it
            }
        } else {
            indices
        }
        if (indices.isEmpty()) {
            return null
        }
        thumbService?.let { service ->
            thumbDisposable =
                service.getThumbnail(indices, 1.0f, interval).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onThumbLoaded(it, false) }, {})
        }
        return thumbDisposable
    }

    // A path is appended only while the slice has fewer than item.count names, so extra emissions
    // are dropped; the full bean is then rebuilt and applied.
    private fun onThumbLoaded(item: ThumbnailRequestModel.ThumbnailItem, update: Boolean = true) {
        val index = item.index
        val c = item.count
        val path = item.path
        if (clipList[index].names?.size ?: 0 < c) {
            clipList[index].names?.add(path)
        }

        // The bean is built on the main thread; duration comes from editState, falling back to
        // the slice's speed-adjusted duration when editState is null.
        AndroidSchedulers.mainThread().scheduleDirect {
            // Slice order in these two lists matches clipList, which applyTimeLineData walks in
            // parallel.
            val timeBeanList = ArrayList<List<String?>?>()
            val timeBeanDurationLlist = ArrayList<Long>()
            for (i in clipList.indices) {
                val duration = editState?.getSliceDuration(i) ?: editableVideo!!.sliceList[i].durationWithSpeed
                timeBeanList.add(clipList[i].names)
                timeBeanDurationLlist.add(duration)
            }
            val bean = TimeLineBean(
                timeBeanList,
                timeBeanDurationLlist
            )
            applyTimeLineData(bean, update)
        }
    }

    // Cells are laid out slice after slice, each slice taking its rounded seconds. Adapter
    // positions are showList indices plus one. Only cells whose path changes are notified.
    private fun applyTimeLineData(timeLineBean: TimeLineBean, needSeekPosition: Boolean = true) {
        val list = timeLineBean.durations
        val urls = timeLineBean.names //存的缩略图路径集合
        val size = list.size
        var total = 0
        var curNums = 0
        for (i in 0 until size) {
            // Example: 2400ms gives 2 cells, 1600ms gives 2, 2500ms gives 3 after rounding half
            // up.
            val num = (list[i] / 1000f).roundToInt()
            val urlList = urls[i]
            if (urlList == null || urlList.isEmpty()) {
                total += num
            } else {
                for (j in 0 until num) {
                    // Stops as soon as the cells run out, which also skips the position reset
                    // below.
                    if (total >= showList.size) {
                        return
                    }
                    // total equals curNums + j here, so this takes the j-th path while the slice
                    // has that many. Example: 3 cells and paths [a, b] give a, b, b.
                    if (total < curNums + urlList.size) {
                        if (showList[total] != urlList[j]) {
                            showList[total] = urlList[j] ?: ""
                            adapter?.notifyItemChanged(total + 1)
                        }
                    } else {
                        // A filled cell that already holds the slice's first path is left
                        // unchanged.
                        if (showList[total] != "" && showList[total] == urlList[0]) {
                        } else {
                            showList[total] = urlList[urlList.size - 1] ?: ""
                            adapter?.notifyItemChanged(total + 1)
                        }
                    }
                    total += 1
                }
            }
            curNums += num
        }
        // With needSeekPosition false, the strip is reset only when the duration changed since the
        // last apply. setCurrentPosition(1) maps to under one pixel, so it returns the strip to
        // its start.
        val change = lastDuration != videoDuration
        lastDuration = videoDuration
        if (needSeekPosition || change) {
            setCurrentPosition(1)
        }
    }

    //recyclerView展示缩略图背景
    private fun initThumbs(refreshAll: Boolean = true) {
        // clipList is rebuilt with one empty name list per current slice before any results
        // arrive.
        val video = editableVideo ?: return
        clipList.clear()
        video.sliceList.forEach {
            val data = ClipData.from(it)
            data.names = mutableListOf()
            clipList.add(data)
        }
        // Emissions feed onThumbLoaded only when refreshAll is true. On completion, all slices are
        // requested and restoreDraftEvent runs through postUpdate. The subscription uses an
        // UNBOUND scope, so onDetachedFromWindow does not dispose it.
        thumbService?.retrieveClipsForScale(1.0f)?.observeOn(AndroidSchedulers.mainThread())?.doOnComplete {
            loadThumbs(intArrayOf(-1))
            timeLineRV.postUpdate {
                restoreDraftEvent?.invoke()
            }
            onThumbCompleted?.invoke()
        }?.`as`(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
            ?.subscribe({ if (refreshAll) onThumbLoaded(it, false) }, {})
    }

    companion object{
        const val START_SCROLL = RecyclerView.SCROLL_STATE_DRAGGING
        const val STOP_SCROLL = 2
    }
    fun fling(velocityX: Int) {
        timeLineRV.fling(velocityX, 0)
    }

    fun scrollBy2(distanceX: Int) {
        timeLineRV.scrollBy(distanceX, 0)
    }

    //RecyclerView滚动时是否同步seek播放器
    var enableSeek = true

    // Example: a 33ms step at 10ms per pixel scrolls 3px and carries 0.3. After four such steps
    // the carry reaches 1.2, so one extra pixel is scrolled and 0.2 is kept.
    fun updateScrollByPlayPosition(callback:(() -> Unit)? = null){
        val position = videoPlayer?.position ?: return
        if (enableSeekScroll && enableScrollCb) {
            val delt = position - lastPlayTime
            // A position at or behind lastPlayTime never scrolls the strip backwards.
            if (delt <= 0) { // 如果在同一帧内就不用重复滚动
                return
            }
            val newScrollX = delt / getDurationScale()
            val newScrollXInt = newScrollX.toInt()
            curFloatScrollX += (newScrollX - newScrollXInt)
            if (curFloatScrollX >= 1) {
                val tempScroll = curFloatScrollX.toInt()
                curFloatScrollX -= tempScroll
                timeLineRV.scrollBy(newScrollXInt + tempScroll, 0)
            } else {
                timeLineRV.scrollBy(newScrollXInt, 0)
            }
        }
        // Updated even when following is off, so a later enable starts from the current position.
        lastPlayTime = position
    }

    /**
     * 绑定播放器、编辑状态和缩略图服务
     */
    fun bindPlayer(
        videoPlayer: StickerPresenter,
        editState: AlbumEntranceController,
        editableVideo: EditableVideo,
        thumbService: ThumbnailRetriever
    ) {
        // Each subscription below reads these fields, so they are set first.
        this.videoPlayer = videoPlayer
        this.editState = editState
        this.editableVideo = editableVideo
        this.thumbService = thumbService
        // RecyclerView跟随播放器进度滚动
        playerDisposable =
            videoPlayer.positionObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    // Scrolls only while playing and visible. Those scrolls pass through
                    // onScrolled and update totalScrollDx without seeking.
                    if ((videoPlayer.playerState == PlayerState.Playing) && timeLineRV.isShown) {
                        updateScrollByPlayPosition()
                    }
                },
                {}
            )

        // Layout is recomputed only when the edit state's duration differs from the stored one.
        // Otherwise only the thumbnails are reloaded, without per-item refresh.
        var refreshNeeded = false
        if (videoDuration != editState.duration) {
            videoDuration = editState.duration
            //计算视频所有分段给的距离  和初始化集合
            var sec = 0
            // Example: slices of 2400ms and 1600ms give sec 4; with a 100px imageWidth,
            // videoDistance is 400px.
            val s = editState.sliceCount
            for (i in 0 until s) {
                val pair = editState.getSliceDuration(i)
                sec += (pair / 1000f).roundToInt()
            }
            // 设置展示图片总长度
            videoDistance = imageWidth * sec

            // 设置加载的总数，每秒1张图片
            if (showList.isEmpty()) {
                // The list is replaced with sec empty placeholders only when it is empty or its
                // size no longer matches.
                for (i in 0 until sec) {
                    showList.add("")
                }
            } else if (showList.size != sec) {
                showList.clear()
                for (i in 0 until sec) {
                    showList.add("")
                }
            }
            // The adapter gets the same list instance that applyTimeLineData later edits in place.
            adapter?.setData(showList, imageWidth, imageHeight, occupyWidth)
            onThumbSeted?.invoke()
            refreshNeeded = true
        }

        initThumbs(refreshNeeded)
        // Scrolling is enabled only when the content is wider than the screen minus the progress
        // line's reserved width.
        enableScrollCb = videoDistance > DisplayUtils.getScreenWidth() - MoveAbleProgressLine.getReservedWidth()
    }

    fun getActualWidth(): Int {
        return videoDistance
    }

    fun getDistance(): Int {
        // Reports 0 before a duration is known, whatever videoDistance holds.
        if (videoDuration == 0L) return 0
        return videoDistance
    }

    fun getCurScrollX():Int{
        return totalScrollDx
    }

    fun hasVideoDistance():Boolean {
        return videoDistance != 0
    }

    fun getVisibleDistance(): Long {
        // This call also logs and fires visibleRange.
        val range = getVisibleXCoordinate()
        val distance = (range.second - range.first).toLong()
        return distance
    }

    fun getVideoDuration(): Long {
        return videoDuration
    }

    fun getCurPlayRange(): Pair<Long, Long> {
        // Example: offset 150 of 400px over 4000ms starts at 1500ms. A visible width of 200px adds
        // 2000ms, so the range ends at 3500ms.
        val start = (totalScrollDx / videoDistance.toFloat() * videoDuration).roundToInt()
        val visibleDistance = getVisibleDistance().toFloat()
        val end = visibleDistance / videoDistance * videoDuration + start
        return start.toLong() to end.toLong()
    }

    fun getPlayRange(): Pair<Int, Int> {
        return 0 to 0
    }

    // The 46dp left inset: the adapter receives it, and it is the left edge of the visible range.
    val occupyWidth: Int
        get() = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            46f,
            Resources.getSystem().displayMetrics)
            .toInt()
    // The right edge is where the content ends after scrolling, capped at the screen width minus
    // the reserved width. Example: 400px content, 150px scrolled, 138px inset gives 388.
    fun getVisibleXCoordinate(): Pair<Int, Int> {
        val hasMove = totalScrollDx
        val distance = videoDistance - hasMove + occupyWidth
        //显示区域的左边为左侧占位宽度(46dp)
        val leftX = occupyWidth
        // 视频内容宽度减去已滚动的距离，且不超过可见区域的右边界
        val rightX = min(distance, DisplayUtils.getScreenWidth() - MoveAbleProgressLine.getReservedWidth())
        AppLog.d(
            CapaVideoCaptionPanel.TAG,
            "getVisibleXCoordinate_" +
                    "videoDistance:$videoDistance totalScrollDx:$totalScrollDx " +
                    "left:$leftX right:$rightX"
        )
        visibleRange?.invoke(leftX, rightX)
        return leftX to rightX
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        initThumbDisposable?.dispose()
        thumbDisposable?.dispose()
        // Only the two thumbnail subscriptions and the player subscription are released here.
        if (playerDisposable != null && !playerDisposable!!.isDisposed) playerDisposable?.dispose()
    }

    // Does nothing until the adapter has more than two items. The scroll is relative, so
    // onScrolled updates totalScrollDx and seeks the player when it is not playing.
    fun setCurrentPosition(currentDuration: Long) {
        lastPlayTime = currentDuration
        if (adapter?.itemCount ?: 0 > 2) {
            // 0 means use the player's position; with no player there is no target and nothing
            // scrolls.
            val localCurrentDuration = (currentDuration.takeIf { it != 0L } ?: videoPlayer?.position)
            if (videoDuration != 0L) {
                // An offset beyond the content width is clamped before the difference is taken.
                if (videoDistance < totalScrollDx) {
                    totalScrollDx = videoDistance
                }
                //根据当前时长计算应滚动到的位置
                val moveDistance = localCurrentDuration?.let {
                    (it.toFloat() / videoDuration * videoDistance).roundToInt()
                }
                if (moveDistance != null) {
                    // Example: 1500ms on a 4000ms, 400px strip targets 150px; from offset 100 this
                    // scrolls 50.
                    timeLineRV.scrollBy(moveDistance - totalScrollDx, 0)
                }
            }
        }
    }

    // Player position first; without a player, the time derived from the last scroll.
    fun getCurrentTime() = videoPlayer?.position ?: scrollTime

    fun setTimeLineListener(timeLineListener: TimeLineListener) {
        this.timeLineListener = timeLineListener
    }

    fun setRestoreDraftEvent(event: () -> Unit) {
        restoreDraftEvent = event
    }

    fun setScrollEvent(scrollEvent: (Int, Long) -> Unit) {
        this.scrollEvent = scrollEvent
    }

    fun convertTimeToPixel(time: Long): Int {
        // Rounded up, unlike setCurrentPosition, which rounds to nearest. Example: 1500ms of
        // 4000ms over 400px is 150px.
        return ceil(time.toFloat() / videoDuration * videoDistance).toInt()
    }
}
