/*
 * Shows recorded video items in a horizontal list that works in one of two modes: play mode, where
 * tapping an item and the close button report to the owner, and drag mode, where items can be
 * reordered or deleted by touch; it also shows a recorded-time tip and two guide popups.
 * setCaptureConfig or loadVideos stores a config and a mode, then refreshViews copies the config's
 * list into videoList and attaches the ItemTouchHelper only in MODE_DRAG. Drag callbacks tell the
 * owner's listener first, then swap videoList and notify the adapter, so the owner's list and this
 * one stay in the same order. Listeners are read at event time, so they can be set before or after
 * setup, and all are cleared on detach.
 */
package com.lorvodex.capa.lib.newcapa.capture.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorvodex.capa.lib.R
import capa.camera.mode.CameraPreferences
import com.lorvodex.capa.lib.newcapa.capture.config.CapaCaptureConfigModel
import com.lorvodex.capa.lib.newcapa.capture.preview.CapaPreviewVideoListAdapter
import capa.recycler.swipe.DragSwipeCallback
import com.lorvodex.capa.lib.newcapa.capture.preview.VideoListItemDecoration
import com.lorvodex.capa.lib.newcapa.capture.widget.CapaCameraGuideView
import com.lorvodex.capa.lib.newcapa.session.CapaVideoModel

import com.lorvodex.capa.commons.ext.postDelayedOnBus
import xy.utils.ext.hide
import com.lorvodex.utils.ext.setHiddenIf
import com.lorvodex.utils.ext.setVisibleIf
import xy.utils.ext.show
import app.ui.dialog.OnItemClickListener

import java.util.Collections

import kotlin.jvm.JvmOverloads
import kotlin.math.roundToInt

class CapaVideoDragOrPlayLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    private var onCloseListener: (() -> Unit)? = null
    private var onDeleteOneVideo: ((Int) -> Unit)? = null
    private var onSwapVideoListener: ((Int, Int) -> Unit)? = null
    private var onItemClickListener: ((Int) -> Unit)? = null
    private var onLongClickItemListener: ((Boolean) -> Unit)? = null
    private var configModel: CapaCaptureConfigModel? = null
    /**
     * Backing list handed to the adapter; every change below is followed by a notify call. It
     * holds Any, so click handling and findCenterIndex test each entry for CapaVideoModel before
     * treating it as a video.
     */
    private val videoList = ArrayList<Any>()
    private val videoListAdapter: CapaPreviewVideoListAdapter by lazy {
        CapaPreviewVideoListAdapter(videoList)
    }
    private var detachWindowFlag = false
    private val touchHelperCallback = DragSwipeCallback()
    private val itemTouchHelper: ItemTouchHelper by lazy {
        ItemTouchHelper(touchHelperCallback)
    }

    /**
     * Computed once, on first access of the switch-order guide, and not updated by later scrolling
     * or list changes.
     */
    private val centerPosition by lazy {
        findCenterIndex()
    }

    /**
     * The stored counter is read once per instance. Example: stored value 1 makes switchOrderFlag
     * and shouldAutoIncrease true; the first showSwitchOrderGuideIfNeeded stores 2 but tests the
     * in-memory 1, so no guide appears until a later instance reads 2.
     */
    private var switchOrderFlagValue = CameraPreferences.getSwitchVideoOrder()
    private var switchOrderFlag = switchOrderFlagValue >= 0
    private var shouldAutoIncrease = switchOrderFlag

    /**
     * Anchored to the view at centerPosition, or to the whole RecyclerView when no view is found
     * for it, such as when centerPosition is -1. The idle callback increments the currently stored
     * counter, not switchOrderFlagValue.
     */
    private val switchOrderGuideView: CapaCameraGuideView by lazy {
        CapaCameraGuideView(
            findViewById<RecyclerView>(R.id.videoListRecyclerView).layoutManager?.findViewByPosition(centerPosition)
                ?: findViewById<RecyclerView>(R.id.videoListRecyclerView),
            R.string.capa_camera_guide_switch_order).build().apply {
            setOnIdleListener {
                CameraPreferences.setSwitchVideoOrder(CameraPreferences.getSwitchVideoOrder() + 1)
            }
        }
    }

    /**
     * Touching both lazy guides here creates them if needed, so the first call also fixes
     * centerPosition and both anchor views.
     */
    fun resetGuides() {
        switchOrderGuideView.dismiss()
        clickPreviewGuideView.dismiss()

        switchOrderFlag = false
        previewGuideViewShowFlag = false
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.capa_layout_video_drag_play, this)
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.videoListRecyclerView).let {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = videoListAdapter
            it.addItemDecoration(VideoListItemDecoration())
            it.itemAnimator = DefaultItemAnimator()
        }
        // The owner's swap listener receives from and to before videoList is swapped.
        touchHelperCallback.setListeners(onSwapAction = { from, to ->
            onSwapVideoListener?.invoke(from, to)
            Collections.swap(videoList, from, to)
            videoListAdapter.notifyItemMoved(from, to)
        }, onSelectedAction = { isSelected ->
            onLongClickItemListener?.invoke(isSelected)
            findViewById<ImageView>(R.id.deleteVideoView).setVisibleIf(isSelected)
            resetGuides()
        }, onDeleteAction = { index ->
            onDeleteOneVideo?.invoke(index)
        })
        videoListAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View, item: Any?, adapterPosition: Int) {
                // The position is taken from the clicked view within its parent rather than from
                // adapterPosition, and the parent is cast to RecyclerView.
                val targetIndex = (view.parent as RecyclerView).getChildAdapterPosition(view)
                // Clicks on non-video entries still dismiss the guides but never reach the owner.
                if (videoList[targetIndex] is CapaVideoModel) {
                    onItemClickListener?.invoke(targetIndex)
                }
                resetGuides()
            }
        })
        findViewById<ImageView>(R.id.finishPlayView).setOnClickListener { onCloseListener?.invoke() }
    }


    private fun removeVideoAt(index: Int) {
        val size = videoList.size
        // Bounds check before removing one entry; the whole adapter is then notified.
        if (index in 0..size) {
            videoList.removeAt(index)
            videoListAdapter.notifyDataSetChanged()
        }
    }

    private fun findCenterIndex(): Int {
        val currentFirstIndex = (findViewById<RecyclerView>(R.id.videoListRecyclerView)?.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        var currentLastIndex = (findViewById<RecyclerView>(R.id.videoListRecyclerView)?.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        val lastIndex = videoList.size - 1
        if (currentLastIndex in 0..lastIndex && videoList[currentLastIndex] !is CapaVideoModel) {
            // Step back to the nearest video item at or before the last visible position
            for (index in videoList.indices.reversed()) {
                if (index <= currentLastIndex && videoList[index] is CapaVideoModel) {
                    currentLastIndex = index
                    break
                }
            }
        }
        // Midpoint rounded half up, offset by the first index. Example: first 1, last 4 gives 1.5,
        // rounded to 2, so index 3; if entry 4 were not a video and 3 were, the last index becomes
        // 3, giving 1 + 1 = 2.
        val centerIndex = ((currentLastIndex - currentFirstIndex).toFloat() / 2).roundToInt() + currentFirstIndex
        // Out-of-range results become -1, which leads the guide to anchor on the RecyclerView
        // itself.
        return if (centerIndex in 0..lastIndex) {
            centerIndex
        } else {
            -1
        }
    }

    /**
     * Starts at 0, which matches neither MODE_DRAG nor MODE_PLAY until a config is set.
     */
    private var currentMode = 0

    /**
     * Wraps the given videos and total time in a new config, replacing any previous one.
     */
    fun loadVideos(videoList: ArrayList<CapaVideoModel>, dragMode: Int, totalTime: Int) {
        setCaptureConfig(
            CapaCaptureConfigModel().apply {
                this.videoList.addAll(videoList)
                this.totalTime = totalTime
            }, dragMode)
    }

    /**
     * Visibility follows isHidden every time, but when hidden or empty the list is left as it was
     * and the adapter is not notified.
     */
    fun refreshViews() {
        configModel?.let {
            setHiddenIf(it.isHidden)
            if (!it.isHidden && it.videoList.isNotEmpty()) {
                showTipTime(it.showTime)
                videoList.clear()
                videoList.addAll(it.videoList)
                // Attaching null detaches the touch helper left from a previous drag mode. In drag
                // mode the delete button's visibility is left to onSelectedAction; any other mode
                // only refreshes the list.
                if (currentMode == MODE_PLAY) {
                    itemTouchHelper.attachToRecyclerView(null)
                    findViewById<ImageView>(R.id.deleteVideoView).hide()
                    findViewById<ImageView>(R.id.finishPlayView).show()
                } else if (currentMode == MODE_DRAG) {
                    findViewById<ImageView>(R.id.finishPlayView).hide()
                    itemTouchHelper.attachToRecyclerView(findViewById(R.id.videoListRecyclerView))
                }
                videoListAdapter.notifyDataSetChanged()
            }
        }
    }

    fun hideTipText() {
        findViewById<LinearLayout>(R.id.tipTextLayout).hide()
        findViewById<TextView>(R.id.tipTextSliceView).text = ""
        findViewById<TextView>(R.id.tipTextTimeView).text = ""
    }

    fun scrollToPosition(position: Int) {
        findViewById<RecyclerView>(R.id.videoListRecyclerView).scrollToPosition(position)
    }

    /**
     * Replaces the delete and long-press listeners and leaves the close listener as it was.
     */
    fun setListeners(onSwapVideoListener: (Int, Int) -> Unit, onItemClickListener: (Int) -> Unit, onLongClickItemListener: (Boolean) -> Unit, onDeleteOneVideo: (Int) -> Unit) {
        this.onSwapVideoListener = onSwapVideoListener
        this.onItemClickListener = onItemClickListener
        this.onLongClickItemListener = onLongClickItemListener
        this.onDeleteOneVideo = onDeleteOneVideo
    }

    /**
     * Leaves the delete and long-press listeners as they were.
     */
    fun setListenersWithClose(onSwapVideoListener: (Int, Int) -> Unit, onItemClickListener: (Int) -> Unit, onCloseListener: () -> Unit) {
        this.onSwapVideoListener = onSwapVideoListener
        this.onItemClickListener = onItemClickListener
        this.onCloseListener = onCloseListener
    }

    private var previewGuideViewShowFlag = false

    private val clickPreviewGuideView: CapaCameraGuideView by lazy {
        CapaCameraGuideView(findViewById<RecyclerView>(R.id.videoListRecyclerView).layoutManager?.findViewByPosition(0)
                ?: findViewById<RecyclerView>(R.id.videoListRecyclerView),
        R.string.capa_camera_guide_preview_video).build().apply {
            setOnIdleListener {
                CameraPreferences.setPreviewVideo()
            }
        }
    }


    /**
     * The guide shows only when the in-memory counter is above 1 and the preview guide is not
     * pending; showing it 100 ms later also clears switchOrderFlag.
     */
    fun showSwitchOrderGuideIfNeeded() {
        if (shouldAutoIncrease) {
            CameraPreferences.setSwitchVideoOrder(switchOrderFlagValue + 1)
            shouldAutoIncrease = false
        }
        if (!previewGuideViewShowFlag && switchOrderFlagValue > 1) {
            postDelayedOnBus(100) {
                switchOrderFlag = false
                switchOrderGuideView.show()
            }
        }
    }

    /**
     * Sets the flag that blocks the switch-order guide, so it must run before
     * showSwitchOrderGuideIfNeeded to have any effect.
     */
    fun loadSwitchOrderFlag() {
        previewGuideViewShowFlag = CameraPreferences.isPreviewVideoPending()
    }

    fun showTipTime(showTime: Float) {
        // Shown time is trimmed by 0.1s and capped at 60s
        val showTimeString = String.format("%.1f", if (showTime - 0.1 >= 59.8f) 60f else showTime - 0.1)
        findViewById<TextView>(R.id.tipTextSegmentView).hide()
        findViewById<TextView>(R.id.tipTextTimeView).show()
        findViewById<TextView>(R.id.tipTextSliceView).hide()
        findViewById<TextView>(R.id.tipTextTimeView).text = String.format(context.getText(R.string.capa_camera_type_tip2).toString(), showTimeString)
        findViewById<LinearLayout>(R.id.tipTextLayout).show()
    }

    /**
     * Index of the last entry, or -1 when the list is empty.
     */
    fun getLastedVideoPosition(): Int = if (videoList.isNotEmpty()) {
        videoList.size - 1
    } else {
        -1
    }

    /**
     * Listeners are not restored on re-attach; the owner must set them again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detachWindowFlag = true
        onCloseListener = null
        onDeleteOneVideo = null
        onSwapVideoListener = null
        onItemClickListener = null
        onLongClickItemListener = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setupRecyclerView()
    }

    /**
     * Defaults to play mode when no mode is given.
     */
    fun setCaptureConfig(captureConfigModel: CapaCaptureConfigModel, dragMode: Int = MODE_PLAY) {
        configModel = captureConfigModel
        currentMode = dragMode
        refreshViews()
    }

    /**
     * Appends only to videoList and not to configModel, so a later refreshViews replaces the list
     * with the config's list. The scroll to the new item is delayed by 100 ms.
     */
    fun addVideo(capaVideoModel: CapaVideoModel) {
        val position = videoList.size
        videoList.add(position, capaVideoModel)
        videoListAdapter.notifyItemInserted(position)
        findViewById<RecyclerView>(R.id.videoListRecyclerView).postDelayedOnBus(100) {
            findViewById<RecyclerView>(R.id.videoListRecyclerView).smoothScrollToPosition(position)
        }
    }

    companion object {
        const val MODE_DRAG = 1
        const val MODE_PLAY = 2
    }

}
