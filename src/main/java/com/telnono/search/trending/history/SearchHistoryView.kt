/*
 * Lays out search-history words as tags in a FlowLayout, limited to historyLineCount rows. Each
 * tag's click is pushed into one shared PublishSubject as the tag's list index, and the optional
 * view-more arrow pushes -1. renderHistory measures each tag as it adds it and tracks the width of
 * the current row to count rows. When a tag would open a row past the limit, that tag is dropped
 * and the build stops, appending the arrow if isShowViewMore is set.
 */
package com.telnono.search.trending.history

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.internal.FlowLayout
import com.telnono.search.R
import com.telnono.search.entities.SearchHistoryBean
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import skin.utils.SkinResourceUtils
import xy.utils.ext.throttleClicks

class SearchHistoryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    /**
     * Shared sink for every tag and arrow click; as a PublishSubject, it delivers only the clicks
     * that happen after a caller subscribes.
     */
    private val historyItemClicksSubject: PublishSubject<Int> = PublishSubject.create()
    /**
     * Created once and reused across renders, so its click subscription is made only once. It is
     * 40×30 dp, and its clicks emit -1.
     */
    private val historyViewMoreView: ImageView by lazy {
        val imageView = ImageView(findViewById<FlowLayout>(R.id.historyContent).context)
        val dp40 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, Resources.getSystem().displayMetrics).toInt()
        val dp30 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, Resources.getSystem().displayMetrics).toInt()
        imageView.layoutParams = ViewGroup.LayoutParams(dp40, dp30)
        imageView.setBackgroundResource(R.drawable.search_history_item_bg)
        val dp12 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).toInt()
        val dp7 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, Resources.getSystem().displayMetrics).toInt()
        imageView.setPadding(dp12, dp7, dp12, dp7)
        imageView.setImageDrawable(SkinResourceUtils.getTintedDrawable(com.lorvodex.widgets.R.drawable.arrow_down_m, com.lorvodex.widgets.R.color.xhsTheme_colorGrayLevel3))
        imageView.throttleClicks().map(NoIndexMapper).subscribe(historyItemClicksSubject)
        imageView
    }
    /**
     * Gap counted after each tag in the row-width arithmetic: 12 dp converted to pixels with the
     * system display metrics.
     */
    private val horizontalTagMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).toInt()

    /**
     * Maximum number of rows to show; 0 makes renderHistory leave the flow empty.
     */
    var historyLineCount = 0
        set(value) {
            field = value
        }

    /**
     * When true and the row limit cuts the list short, the arrow is appended at the end of the
     * last allowed row.
     */
    var isShowViewMore = false

    /**
     * hide() hands out a read-only Observable, so callers cannot push values into the subject.
     */
    fun getHistoryItemClickStream(): Observable<Int> = historyItemClicksSubject.hide()

    fun renderHistory(historyList: List<SearchHistoryBean>) {
        // Deferred with post so the flow's measured width is read later on the UI thread; each
        // call clears the flow and rebuilds it from scratch.
        post {
            val flow = findViewById<FlowLayout>(R.id.historyContent)
            // This also detaches the shared arrow from the previous render, so it can be added
            // again below.
            flow.removeAllViews()
            if (historyLineCount == 0) {
                return@post
            }

            var currentLineWidth = 0
            var lineNum = 0

            // 计算一行能容纳几个 item, 尽量少循环，控制在 O(n)
            val width = flow.measuredWidth - flow.paddingStart - flow.paddingEnd
            historyList.forEachIndexed { index, bean ->
                val item = buildHistoryTagView(bean)
                flow.addView(item)
                // An UNSPECIFIED spec gives the tag's natural width, bounded by the TextView's own
                // maxEms and ellipsis settings.
                item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                // Emits the tag's position in historyList, which differs from the -1 the arrow
                // emits.
                item.throttleClicks().map { index }.subscribe(historyItemClicksSubject)
                val tagWidth = item.measuredWidth
                // Example: with a width of 300 and a margin of 12, tags 100 wide give 112, then
                // 224, then 336. Because 336 - 12 = 324 > 300, the third tag opens a new row.
                currentLineWidth += tagWidth + horizontalTagMargin
                // The trailing margin is subtracted because the last tag on a row needs no gap
                // after it. index > 0 keeps the first tag on row zero even when it is wider than
                // the flow.
                if (currentLineWidth - horizontalTagMargin > width && index > 0) {
                    lineNum++
                    if (lineNum >= historyLineCount) {
                        // No room for another line: drop the tag that would start it
                        val removedView = flow.getChildAt(flow.childCount - 1)
                        // lineNum counts rows from zero, so reaching historyLineCount means this
                        // tag would open one row too many.
                        flow.removeView(removedView)
                        // Subtracting the dropped tag leaves currentLineWidth as the width of the
                        // last allowed row, including trailing margins.
                        lineNum--
                        currentLineWidth -= removedView.measuredWidth + horizontalTagMargin
                        if (isShowViewMore) {
                            // This is the arrow's 40 dp width plus one margin, matching how tags
                            // are counted.
                            val arrowWidth = historyViewMoreView.layoutParams.width + horizontalTagMargin
                            // Example: with a width of 300, a row of three 80-wide tags is 276,
                            // and 276 + 52 - 12 = 316 > 300, so one tag is removed. That leaves
                            // 184, and 224 then fits. Removal stops once the last row is empty.
                            while (currentLineWidth + arrowWidth - horizontalTagMargin > width && currentLineWidth > 0 && flow.childCount > 0) {
                                val lastView = flow.getChildAt(flow.childCount - 1)
                                flow.removeView(lastView)
                                currentLineWidth -= lastView.measuredWidth + horizontalTagMargin
                            }
                            flow.addView(historyViewMoreView)
                        }
                        return@post
                    }
                    // The new row holds only the tag that opened it.
                    currentLineWidth = tagWidth + horizontalTagMargin
                }
                if (index == historyList.size - 1) {
                    return@post
                }
            }
        }
    }


    /**
     * Builds one single-line tag 32 dp tall whose width wraps the word, capped at 20 ems with an
     * ellipsis at the end.
     */
    private fun buildHistoryTagView(bean: SearchHistoryBean): View {
        val textView = TextView(findViewById<FlowLayout>(R.id.historyContent).context)
        val dp32 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, Resources.getSystem().displayMetrics).toInt()
        textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp32)
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.gravity = Gravity.CENTER
        textView.maxEms = 20
        textView.maxLines = 1
        textView.setTextColor(SkinResourceUtils.getSkinColor(com.lorvodex.widgets.R.color.xhsTheme_colorGrayLevel1))
        textView.textSize = 18f
        textView.setBackgroundResource(R.drawable.search_history_item_bg)
        textView.text = bean.word
        return textView
    }
}
