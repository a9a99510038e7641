/*
 * A speed-picking panel in which a five-section seek bar maps each section index to a playback
 * speed and reports every change through onChangeSpeed. updateSpeed seeds originSpeed and the bar
 * position, and setCallbacks must be called before any button or bar action has an effect. Cancel
 * restores originSpeed, done reports the original and current speeds, and detaching clears all
 * callbacks.
 */
package com.lorvodex.capa.lib.newcapa.videoedit.speed

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.widget.ImageButton
import android.widget.TextView
import app.capa.videoedit.preview.BaseCanvasLayout
import app.capa.videoedit.property.TimeFormatter
import app.capa.videoedit.property.model.SectionText
import com.lorvodex.capa.lib.newcapa.videoedit.editor.page.EditorPage as EditorPageKind
import xy.utils.ext.showIf
import com.lorvodex.capa.lib.R

class AdjustSpeedLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCanvasLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Keys 0 to 4 are seek-bar section indices in ascending speed order; updateSpeed turns an
         * index into percent progress using size - 1.
         */
        @SuppressLint("UseSparseArrays")
        val speedValueMap = hashMapOf(
            0 to 0.5f,
            1 to 1f,
            2 to 1.5f,
            3 to 2f,
            4 to 4f
        )
    }

    /**
     * 原始的速度，如果取消需要回退到这里
     */
    private var originSpeed = 1f
    private var currentSpeed = 1f

    /**
     * 是否有封面
     */
    private var alreadyHasCover: Boolean = false
    private val sectionTextArray = SparseArray<SectionText>()
    override val editorPageType: EditorPageKind.TextPageType = EditorPageKind.TextPageType.SPEED

    private var onCancelClick: (() -> Unit)? = null
    private var onDoneClick: ((originalSpeed: Float, newSpeed: Float) -> Unit)? = null
    private var onChangeSpeed: ((newSpeed: Float) -> Unit)? = null

    override fun getResourceId(): Int {
        return R.layout.capa_layout_video_edit_speed
    }

    override fun setupListeners() {
        findViewById<ImageButton>(R.id.cancelSpeedBtn).setOnClickListener {
            // Pushes originSpeed back before closing so the previewed speed reverts.
            onChangeSpeed?.invoke(originSpeed)
            onCancelClick?.invoke()
        }
        findViewById<ImageButton>(R.id.doneSpeedBtn).setOnClickListener {
            confirmSpeed()
        }
        // The second listener disables done while the bar is scrolling, so done cannot confirm a
        // mid-drag value.
        findViewById<CapaMagicSeekBar>(R.id.adjustSpeedSeekBar).setOnSectionChangeListener({ index ->
            currentSpeed = speedValueMap[index] ?: 1f
            onChangeSpeed?.invoke(currentSpeed)
        }, { scrolling ->
            findViewById<ImageButton>(R.id.doneSpeedBtn).isEnabled = !scrolling
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detach, clicks and bar changes invoke nothing until setCallbacks is called again.
        onCancelClick = null
        onDoneClick = null
        onChangeSpeed = null
    }

    fun confirmSpeed() {
        onDoneClick?.invoke(originSpeed, currentSpeed)
    }

    fun setCallbacks(
        onCancelClick: () -> Unit,
        onDoneClick: (originalSpeed: Float, newSpeed: Float) -> Unit,
        onChangeSpeed: (newSpeed: Float) -> Unit
    ) {
        this.onCancelClick = onCancelClick
        this.onDoneClick = onDoneClick
        this.onChangeSpeed = onChangeSpeed
    }

    /**
     * 更新调速的seek bar进度
     */
    fun updateSpeed(speed: Float, videoDuration: Long = 0, alreadyHasCover: Boolean = false) {
        this@AdjustSpeedLayout.originSpeed = speed
        currentSpeed = speed
        this.alreadyHasCover = alreadyHasCover

        // Starts at index 1 (1x) when no entry matches. Comparing two-decimal strings absorbs
        // float error: 1.4999f and 1.5f both give "1.50", so both pick index 2.
        var indexForSpeed = 1
        speedValueMap.keys.forEach { key ->
            if ("%.2f".format(speedValueMap[key]) == "%.2f".format(originSpeed)) {
                indexForSpeed = key
            }
        }

        // A zero duration skips rebuilding, so the array keeps its earlier section texts.
        if (videoDuration != 0L) {
            val videoDurationInSecond = TimeFormatter.toSeconds(videoDuration)
            sectionTextArray.put(0, SectionText("0.5倍"))
            // The flag is true at or below the current index, or when the clip is long enough. A
            // 1.2 s clip at 1x gets true for 1.5x and 2x and false for 4x, which needs 2 s.
            sectionTextArray.put(1, SectionText("正常", indexForSpeed >= 1 || videoDurationInSecond >= 0.5))
            sectionTextArray.put(2, SectionText("1.5倍", indexForSpeed >= 2 || videoDurationInSecond >= 0.75))
            sectionTextArray.put(3, SectionText("2倍", indexForSpeed >= 3 || videoDurationInSecond >= 1))
            sectionTextArray.put(4, SectionText("4倍", indexForSpeed >= 4 || videoDurationInSecond >= 2))
            findViewById<TextView>(R.id.disableAdjustTv).showIf(videoDurationInSecond < 2)
        }
        // For example, index 3 gives 3 * 100 / 4 = 75.
        findViewById<CapaMagicSeekBar>(R.id.adjustSpeedSeekBar).setCurrentProgress((indexForSpeed * 100 / (speedValueMap.size - 1)))
        findViewById<CapaMagicSeekBar>(R.id.adjustSpeedSeekBar).setCustomSectionTextArray(
            sectionTextArray
        )
    }
}
