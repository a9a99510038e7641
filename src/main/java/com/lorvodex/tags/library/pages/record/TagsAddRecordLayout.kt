package com.lorvodex.tags.library.pages.record

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.sticker.HistoryRecord
import com.app.tags.library.entity.RecordResult

/**
 * The tag pages' "add a record" bar: the suggested record and its tip (the other tip when asked),
 * with the records the user already added before.
 */
class TagsAddRecordLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val titleView = TextView(context)
    private val tipView = TextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(tipView)
    }

    fun showRecord(recordResult: RecordResult, records: ArrayList<HistoryRecord>, useOtherTip: Boolean) {
        titleView.text = (listOf(recordResult.title.orEmpty()) + records.map { it.name }).joinToString(" ")
        tipView.text = if (useOtherTip) recordResult.otherTip else recordResult.tip
    }
}
