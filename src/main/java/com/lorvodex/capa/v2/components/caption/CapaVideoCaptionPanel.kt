package com.lorvodex.capa.v2.components.caption

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.characters.CaptionTextModel
import java.util.Locale

/**
 * The video editor's caption panel (layout capa_video_caption_view): a state line, the captions'
 * lines one editable row each (its time as the hint), and done and cancel buttons.
 */
abstract class CapaVideoCaptionPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    private var hasEditTextCb: (() -> Boolean)? = null

    abstract fun clearFindViewByIdCache()

    abstract fun findCachedViewById(id: Int): View?

    private val stateView: TextView get() = findCachedViewById(R.id.captionStateView) as TextView
    private val lineList: LinearLayout get() = findCachedViewById(R.id.captionLineList) as LinearLayout

    /** Asked whether a text is under edit elsewhere in the editor. */
    fun setHasEditTextCb(cb: () -> Boolean) {
        hasEditTextCb = cb
    }

    fun setOnDone(onDone: () -> Unit) {
        findCachedViewById(R.id.captionDoneBtn)!!.setOnClickListener { onDone() }
    }

    fun setOnCancel(onCancel: () -> Unit) {
        findCachedViewById(R.id.captionCancelBtn)!!.setOnClickListener { onCancel() }
    }

    /** Shows [state] (a string resource) with no lines. */
    fun showState(state: Int) {
        lineList.removeAllViews()
        stateView.setText(state)
        stateView.visibility = View.VISIBLE
    }

    /** Lists [lines], each editable, its time as the hint. */
    fun showLines(lines: List<CaptionTextModel>) {
        stateView.visibility = View.GONE
        lineList.removeAllViews()
        lines.forEach { line ->
            lineList.addView(EditText(context).apply {
                setText(line.text)
                hint = "${time(line.starTime)} - ${time(line.endTime)}"
            })
        }
    }

    /** The words of each listed line, in order. */
    fun lineTexts(): List<String> =
        (0 until lineList.childCount).map { (lineList.getChildAt(it) as EditText).text.toString().trim() }

    private fun time(ms: Long) = String.format(Locale.US, "%02d:%04.1f", ms / 60_000, ms % 60_000 / 1000f)

    companion object {
        const val TAG = "CapaVideoCaptionPanel"
    }
}
