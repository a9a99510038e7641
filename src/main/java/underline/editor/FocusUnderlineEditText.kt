/*
 * Draws a red dotted underline under every line of the rich text that contains a case-insensitive
 * match of any string in focusTextList, and under the lines just above and below it. getFocusLines
 * finds the match offsets and maps them to layout lines. It recomputes this on every call, so it
 * returns null until a layout exists. onDraw paints the normal text first and then the underlines.
 * scrollToFocusLine moves the cursor in two steps toward the first line in that set.
 */
package underline.editor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathDashPathEffect
import android.graphics.Rect
import android.text.Layout
import android.util.AttributeSet
import com.lorvodex.top.ui.richtext.RichEditTextPro
import common.view.util.DimensionUtils
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * 类介绍：富文本输入框，为关注文本所在的行及其相邻行绘制红色点状下划线
 */
class FocusUnderlineEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RichEditTextPro(context, attrs) {

    // 红色下划线画笔
    private val underlinePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // 获取行边界时使用的矩形框
    private val lineRect = Rect()

    // 下划线圆点半径
    private val radius = DimensionUtils.dpToPx(context, 1.3f)
    /**
     * Serves as both the stroke width and the gap below the baseline. For example, radius 1.3dp
     * gives 4.55dp.
     */
    private val lineWidth = radius * 3.5f

    var showUnderLine: Boolean = true
        set(value) {
            // Redraws only on a real change, so setting the same value costs nothing.
            if (field != value) {
                field = value
                postInvalidate()
            }
        }

    /**
     * Runs the full text search on every read.
     */
    val willDrawUnderLine: Boolean
        get() = showUnderLine && !this.getFocusLines().isNullOrEmpty()

    var focusTextList: List<String>? = null

    init {
        initPaint()
        setLayerType(LAYER_TYPE_SOFTWARE, underlinePaint)
    }

    // 画笔相关
    private fun initPaint() {
        underlinePaint.style = Paint.Style.STROKE
        underlinePaint.color = Color.RED
        underlinePaint.strokeWidth = lineWidth
        val oval = Path()
        oval.addCircle(0f, 0f, radius, Path.Direction.CCW)
        val p = radius
        // Stamps a circle of the given radius every radius*3.5 along the line, starting at phase
        // radius. With a 2.6dp dot and a 4.55dp advance, this leaves gaps of about 1.95dp.
        underlinePaint.pathEffect =
            PathDashPathEffect(oval, p * 3.5f, radius, PathDashPathEffect.Style.ROTATE);
    }

    // 画红色下划线
    private fun drawUnderLines(canvas: Canvas) {
        if (this.text.isNullOrEmpty()) {
            return
        }
        val lineCount = this.lineCount
        if (lineCount <= 0) {
            return
        }
        val layout = this.layout ?: return
        val targetLineList = getFocusLines() ?: return
        // Set when the previous line had zero width (an empty line). The next line is then
        // underlined even if it is not focused, and the nearest earlier non-empty line is checked
        // as well.
        var canDrawReference = false
        val leftPadding = paddingLeft
        for (line in 0 until lineCount) {
            if (!isLineFocused(line, targetLineList) && !canDrawReference) {
                continue
            }
            val baseline = this.getLineBounds(line, lineRect)
            val startX = layout.getLineLeft(line) + leftPadding
            val endX = layout.getLineRight(line) + leftPadding
            // getLineBounds returns the baseline in view coordinates, so the dots sit lineWidth
            // below it.
            val startY = baseline + lineWidth
            val endY = startY
            canvas.drawLine(startX, startY, endX, endY, underlinePaint)
            if (endX > startX && canDrawReference) {
                drawPrecedingLine(canvas, layout, targetLineList, line - 1)
            }
            // Only a zero-width line enables the extra drawing for the line after it.
            canDrawReference = endX <= startX
        }
    }

    private fun getFocusLines(): Set<Int>? {
        // 如果不存在关注的查找字符串, 则不需要继续
        val focusTexts = focusTextList
        if (focusTexts.isNullOrEmpty()) {
            return null
        }
        // 如果输入框内容不存在, 则不需要继续
        val inputText: CharSequence = this.text ?: return null
        if (inputText.isEmpty()) {
            return null
        }
        val layout = this.layout ?: return null
        val targetIndexs = mutableSetOf<Int>()
        focusTexts.forEach {
            targetIndexs.addAll(findMatchOffsets(inputText, it))
        }
        if (targetIndexs.isEmpty()) {
            return null
        }
        val targetLineList = mutableSetOf<Int>()
        for (pos in targetIndexs) {
            val line = layout.getLineForOffset(pos)
            targetLineList.add(line)
        }
        if (targetLineList.isEmpty()) {
            return null
        }
        return targetLineList
    }

    // 向前查找第一个非空行, 若其不是关注行则补画下划线
    private fun drawPrecedingLine(
        canvas: Canvas,
        layout: Layout,
        targetLine: Set<Int>,
        checkLine: Int
    ) {
        if (checkLine <= 0) {
            return
        }
        (checkLine downTo 0).forEach {
            val baseline = this.getLineBounds(it, lineRect)
            val startX = layout.getLineLeft(it) + paddingLeft
            val endX = layout.getLineRight(it) + paddingLeft
            val startY = baseline + lineWidth
            val endY = startY
            // The first line with width decides the result. It is drawn only if isLineFocused did
            // not already underline it, and the walk stops there either way.
            if (endX > startX) {
                if (!isLineFocused(it, targetLine)) {
                    canvas.drawLine(startX, startY, endX, endY, underlinePaint)
                }
                return
            }
        }
    }

    private fun isLineFocused(line: Int, targetLine: Set<Int>): Boolean {
        if (targetLine.contains(line)) {
            return true
        }
        for (l in targetLine) {
            if (l - 1 <= line && l + 1 >= line) {
                return true
            }
        }
        return false
    }

    private fun findMatchOffsets(inputText: CharSequence, targetStr: String): Set<Int> {
        val indexs = mutableSetOf<Int>()
        var startIndex = 0
        // The non-empty check is needed because an empty target would match at startIndex forever
        // without advancing.
        while (targetStr.isNotEmpty() && startIndex >= 0 && startIndex < inputText.length) {
            val matchIndex = inputText.indexOf(targetStr, startIndex, true)
            if (matchIndex < 0) {
                break
            }
            indexs.add(matchIndex)
            // Matches do not overlap. For example, "aa" in "aaaa" yields offsets 0 and 2.
            startIndex = matchIndex + targetStr.length
        }
        return indexs
    }

    internal class ScrollToFocusTask(
        private val layout: Layout, private val line: Int, private val et: FocusUnderlineEditText
    ) : Runnable {
        override fun run() {
            et.setSelection(layout.getLineStart(max(line - 1, 0)))
        }

    }

    fun scrollToFocusLine() {
        val layout = this.layout ?: return
        val targetLine = getFocusLines() ?: return
        val focusLine = targetLine.firstOrNull() ?: return
        // Does nothing if the cursor is already within two lines of the focus line.
        if (abs(focusLine - layout.getLineForOffset(this.selectionStart)) < 3) {
            return
        }
        val selectIndex = layout.getLineStart(min(focusLine + 4, layout.lineCount - 1))
        setSelection(selectIndex)
        post(ScrollToFocusTask(layout, focusLine, this))
    }

    // 绘制
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (showUnderLine) {
            drawUnderLines(canvas)
        }
    }
}
