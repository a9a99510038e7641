/*
 * Shows search-history words as tags in the historyContent flow container, limited to
 * historyLineCount lines, and reports taps as indexes through one shared subject. renderHistory
 * posts a task that rebuilds every tag, measuring each one and keeping a running width for the
 * current line. When a tag would start a line past the limit, that tag is dropped. If
 * isShowViewMore is set, an arrow is appended and earlier tags are shrunk or removed until it
 * fits. A tag tap emits its list index, and an arrow tap emits -1.
 */
package com.lorvodex.top.search.trending.history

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
import com.lorvodex.top.R
import com.lorvodex.top.search.entities.SearchHistoryBean
import xy.utils.ext.throttleClicks
import com.lorvodex.xhstheme.utils.ThemeUtils
import io.reactivex.subjects.PublishSubject

// dp 转换为像素
private inline val Int.px: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics).toInt()

class SearchHistoryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : LinearLayout(context, attrs, defStyle) {

    // Every tag and the arrow push into this subject, and callers see it only through
    // historyItemClicks.
    private val historyItemClicksSubject = PublishSubject.create<Int>()
    // If this is 0, the task clears the container and shows nothing.
    var historyLineCount = 0
    var isShowViewMore = false
    private val horizontalTagMargin = 10.px  // 每个item在水平方向上的间距
    // Created once and reused on every render, so its click subscription exists only once; it is
    // detached from any old parent before being added again.
    private val historyViewMoreView by lazy {
        ImageView(findViewById<FlowLayout>(R.id.historyContent).context).apply {
            layoutParams = ViewGroup.LayoutParams(40.px, 30.px)
            setBackgroundResource(R.drawable.search_history_item_bg)
            setPadding(12.px, 7.px, 12.px, 7.px)
            setImageDrawable(ThemeUtils.getTintedDrawable(R.drawable.arrow_down_m, R.color.xhsTheme_colorGrayLevel3))
            throttleClicks().map { -1 }.subscribe(historyItemClicksSubject)
        }
    }

    fun renderHistory(historyList: List<SearchHistoryBean>) {
        // Posting runs the rebuild later on the UI thread instead of inside the caller.
        post(RenderHistoryTask(historyList))
    }

    private inner class RenderHistoryTask(private val historyList: List<SearchHistoryBean>) : Runnable {
        override fun run() {
            findViewById<FlowLayout>(R.id.historyContent).removeAllViews()
            if (historyLineCount == 0) {
                return
            }
            var lineWidth = 0
            var line = 0
            var itemWidth = 0
            // 容器宽度-水平padding的宽度
            val maxWidth = findViewById<FlowLayout>(R.id.historyContent).measuredWidth - findViewById<FlowLayout>(R.id.historyContent).paddingStart - findViewById<FlowLayout>(R.id.historyContent).paddingEnd
            // The index is the item's position in historyList, and that position is what a click
            // emits.
            for ((index, it) in historyList.withIndex()) {
                val tagView = createTagView(it)
                findViewById<FlowLayout>(R.id.historyContent).addView(tagView)
                tagView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                tagView.throttleClicks().map { index }.subscribe(historyItemClicksSubject)

                itemWidth = tagView.measuredWidth
                // Each item adds its width plus a trailing margin. Subtracting one margin below
                // tests the line without its last gap; for example, 140 and 150 with margin 10
                // gives 310, and 310-10=300 fits a maxWidth of 300.
                lineWidth += itemWidth + horizontalTagMargin
                if (lineWidth - horizontalTagMargin > maxWidth) {
                    line += 1
                    // This item would open a line past the limit, so it is removed and its width
                    // is rolled back.
                    if (line >= historyLineCount) {
                        findViewById<FlowLayout>(R.id.historyContent).removeView(tagView)
                        line -= 1
                        lineWidth -= tagView.measuredWidth + horizontalTagMargin
                        if (!isShowViewMore) {
                            return
                        }
                        (historyViewMoreView.parent as? ViewGroup)?.removeView(historyViewMoreView)
                        findViewById<FlowLayout>(R.id.historyContent).addView(historyViewMoreView)
                        // 为"查看更多"按钮腾出位置
                        while (true) {
                            // 40.px is the arrow's width.
                            if (lineWidth + 40.px <= maxWidth) {
                                return
                            }
                            // childCount-2 is the last tag before the just-added arrow. If no such
                            // tag is left, the loop stops.
                            val lastChildView = findViewById<FlowLayout>(R.id.historyContent).getChildAt(findViewById<FlowLayout>(R.id.historyContent).childCount - 2) ?: break
                            // If this tag alone fills the line, it is narrowed to leave room for a
                            // margin and the arrow instead of being removed.
                            if (lineWidth <= lastChildView.measuredWidth + horizontalTagMargin) {
                                lastChildView.layoutParams.width = maxWidth - horizontalTagMargin - 40.px
                                lineWidth = maxWidth - horizontalTagMargin - 40.px
                            } else {
                                findViewById<FlowLayout>(R.id.historyContent).removeView(lastChildView)
                                lineWidth -= lastChildView.measuredWidth + horizontalTagMargin
                            }
                        }
                    } else {
                        // The overflowing item begins the new line, so the width restarts from it.
                        lineWidth = itemWidth + horizontalTagMargin
                    }
                }
            }
        }
    }

    // Tags are one line, 30dp tall, and cut with an ellipsis after 20 ems.
    private fun createTagView(tag: SearchHistoryBean): View {
        return TextView(findViewById<FlowLayout>(R.id.historyContent).context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 30.px)
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER
            maxEms = 20
            maxLines = 1
            setPadding(12.px, 0, 12.px, 0)
            setTextColor(ThemeUtils.getColor(R.color.xhsTheme_colorGrayLevel1))
            textSize = 14f
            setBackgroundResource(R.drawable.search_history_item_bg)
            text = tag.word
        }
    }

    // hide() keeps subscribers from pushing values into the subject.
    fun historyItemClicks() = historyItemClicksSubject.hide()
}
