/*
 * Snaps the 0..100 progress to lastSection + 1 evenly spaced sections and reports a change through
 * the listener pair from setOnSectionChangeListener: onScrolling(true) when a drag starts, then
 * onScrolling(false) and, if the section changed, onSectionChange(picked) when it ends. section
 * holds the current index; setCurrentProgress and setCustomSectionTextArray update it without
 * calling any listener.
 */
package com.lorvodex.capa.lib.newcapa.videoedit.speed

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import app.capa.videoedit.property.model.SectionText
import kotlin.math.roundToInt

/**
 * A seek bar over 0..100 split into sections (one a label of [setCustomSectionTextArray]): a drag
 * ends on the nearest section, or goes back to the section it left when that one is not enabled.
 */
class CapaMagicSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private var sectionTexts = SparseArray<SectionText>()
    private var section = 0
    private var onSectionChange: ((Int) -> Unit)? = null
    private var onScrolling: ((Boolean) -> Unit)? = null

    /**
     * At least 1, so the divisions below never divide by zero; with 5 labels the sections run
     * 0..4, 25 progress apart.
     */
    private val lastSection: Int
        get() = maxOf(sectionTexts.size() - 1, 1)

    init {
        max = 100
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = Unit

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                onScrolling?.invoke(true)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // With lastSection 4, progress 60 gives 2.4, rounded to section 2, and the bar is
                // then set to 2 * 100 / 4 = 50. A section whose text has enable false sends the
                // bar back to the current section, while a section with no text counts as enabled.
                val nearest = (progress * lastSection / 100f).roundToInt()
                val picked = if (sectionTexts.get(nearest)?.enable == false) section else nearest
                progress = picked * 100 / lastSection
                onScrolling?.invoke(false)
                if (picked != section) {
                    section = picked
                    onSectionChange?.invoke(picked)
                }
            }
        })
    }

    fun setOnSectionChangeListener(onSectionChange: (Int) -> Unit, onScrolling: (Boolean) -> Unit) {
        this.onSectionChange = onSectionChange
        this.onScrolling = onScrolling
    }

    /** Shows [progress] (0..100); the section it falls on becomes the current one. */
    fun setCurrentProgress(progress: Int) {
        this.progress = progress
        section = (progress * lastSection / 100f).roundToInt()
    }

    fun setCustomSectionTextArray(texts: SparseArray<SectionText>) {
        sectionTexts = texts
        section = (progress * lastSection / 100f).roundToInt()
    }
}
