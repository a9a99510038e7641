/*
 * Limits what an edit field accepts, as an InputFilter. filter rebuilds the text that would remain
 * around the insertion and rejects a second newline. It then measures that text plus the insertion
 * against maxLength; when the total is over, it may show hintStr and returns only the part of the
 * insertion that still fits. Special paster styles count plain characters against half of
 * maxLength and strip spaces and newlines. Other styles measure with getUtf8Width and strip
 * newlines only when the input rule allows a single line. The toast is skipped when the edit
 * field's layout already shows more than two lines, and isFirst is the only state kept between
 * calls.
 */
package app.capa.text.input

import android.text.InputFilter
import android.text.Spanned
import androidx.appcompat.widget.AppCompatEditText
import app.capa.download.PasterSizeProvider
import app.capa.download.TextBackgroundRenderer
import app.common.core.TextLengthUtils
import com.lorvodex.capa.lib.newcapa.videoedit.characters.CapaVideoTextModel
import ui.toast.ToastUtils

class MaxLengthInputFilter(
    val maxLength: Int,
    val hintStr: String,
    val editText: AppCompatEditText? = null,
    val textModel: CapaVideoTextModel? = null,
    val emojiHint: String = "",
) :
    InputFilter {

    /**
     * Stays true until the first special-style call that gets past the newline-only check; while
     * it is true, a newline-only insertion at position 0 is let through.
     */
    private var isFirst = true

    // 判断当前是否为上下两行   return true：上下两行，无需toast    return false：已达最大字数，toast提示用户
    private fun isTwoLine(editText: AppCompatEditText?, lineCount: Int): Boolean {
        // With no editText or no layout yet this returns false, so the caller shows the toast.
        val layout = editText?.layout
        if (layout != null && layout.lineCount > lineCount) {
            return true
        }
        return false
    }

    // 超出最大字数后，截取文本
    private fun substringStr(targetString: String, limitCount: Int, isNormalLength: Boolean = true): String {
        // The loop stops at the last char, so the index check below never holds; input that fits
        // entirely returns "".
        var totalLength = 0
        val strList = StringBuilder("")
        if (targetString.isEmpty()) {
            return ""
        }
        // Each char adds getStringWidth units when isNormalLength is set, else 1; the prefix
        // before the first char that pushes the sum over limitCount is returned, so a limit of 0
        // or less gives an empty string.
        for (index in 0 until targetString.length) {
            // 计算文本字符串的长度
            totalLength += if (isNormalLength) {
                TextLengthUtils.getStringWidth(targetString[index].toString())
            } else {
                targetString[index].toString().length
            }
            if (totalLength > limitCount) {
                return strList.toString()
            }
            strList.append(targetString[index])
            if (index == targetString.length) {
                return ""
            }
        }
        return ""
    }

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {

        // 获取文本原始的完整内容
        val oldText =
            if (dstart == dend) {
                // A pure insertion keeps dest whole.
                dest
            } else {
                // A replacement drops dest[dstart, dend) so the text being overwritten is not
                // counted: replacing "cd" in "abcde" leaves "abe".
                dest?.subSequence(
                    0,
                    dstart
                )?.toString() + dest?.subSequence(
                    dend,
                    dest.length
                )?.toString()
            }

        // 已存换行符，禁止输入换行符
        if (source?.contains('\n') == true && oldText?.contains('\n') == true) {
            // Returning an empty string cancels the whole insertion, not just its newline.
            return ""
        }

        if (PasterSizeProvider.isSpecialStyle(textModel)) {
            // A newline-only insertion is refused except on the very first call when it lands at
            // position 0; emojiHint is shown only when it is set.
            if (TextLengthUtils.isNewlineOnly(source.toString()) && (!isFirst || dstart != 0)) {
                if (emojiHint.isNotEmpty()) {
                    ToastUtils.showNormalCenter(emojiHint)
                }
                return ""
            }
            // 首次输入之后不再放行
            isFirst = false
            // This branch allows half the configured length, counted in chars rather than widths:
            // a maxLength of 21 gives 10.
            val maxLength = maxLength / 2
            var totalLength = 0
            totalLength += oldText.toString().length
            val inputStr = source.toString()
            val isNewlineOrBlank = inputStr.contains("\n") || inputStr.contains(" ")
            // Spaces and newlines are neither counted nor inserted, both when the insertion is cut
            // and when it fits.
            val needAddStr = inputStr.replace(" ", "").replace("\n", "")
            totalLength += needAddStr.length
            if (totalLength > maxLength) {
                if (!isTwoLine(editText, 2)) {
                    ToastUtils.showNormalCenter(hintStr)
                }
                // maxLength - totalLength + needAddStr.length equals the room left before the
                // insertion: with maxLength 10, oldText 8 and "abcd", the limit is 2 and "ab" is
                // kept.
                val subStr = substringStr(needAddStr, maxLength - totalLength + needAddStr.length, false)
                if (subStr.isEmpty()) {
                    return ""
                }
                // A trailing char that TextLengthUtils.isTrailingBreak flags is dropped from the
                // cut, so the kept part does not end on it.
                return if (TextLengthUtils.isTrailingBreak(subStr.last())) {
                    // 去除末尾字符
                    subStr.subSequence(0, subStr.length - 1)
                } else {
                    subStr
                }
            }
            if (isNewlineOrBlank) {
                if (needAddStr.isNotEmpty()) {
                    // Returning the stripped string replaces the insertion; if only spaces or
                    // newlines were typed, nothing is inserted.
                    return needAddStr
                }
                return ""
            }
        } else {
            // Without a text model, the input rule for "main_title" is looked up.
            val stableKind = textModel?.getCurTitleKind() ?: "main_title"
            val attach = PasterSizeProvider.TextStyleIdHelper.getInputRule(textModel, stableKind)
            // Single-line styles strip newlines from the insertion before counting and before the
            // cut below.
            if (attach.maxLines() == 1) {
                val inputStr = source.toString()
                val isNewline = inputStr.contains("\n")
                val needAddStr = inputStr.replace("\n", "")
                val oldLength = TextLengthUtils.getUtf8Width(oldText.toString())
                // Both sides are measured with getUtf8Width, while the cut below measures each
                // char with getStringWidth.
                val totalLength = oldLength + TextLengthUtils.getUtf8Width(needAddStr)
                if (totalLength > maxLength) {
                    if (!isTwoLine(editText, 2)) {
                        ToastUtils.showNormalCenter(hintStr)
                    }
                    // maxLength - oldLength is the room left; when the old text is already over
                    // the limit it is negative, the cut returns empty and the insertion is
                    // refused.
                    val subStr = substringStr(needAddStr, maxLength - oldLength)
                    if (subStr.isEmpty()) {
                        return ""
                    }
                    return if (TextLengthUtils.isTrailingBreak(subStr.last())) {
                        subStr.subSequence(0, subStr.length - 1)
                    } else {
                        subStr
                    }
                }
                if (isNewline) {
                    if (needAddStr.isNotEmpty()) {
                        return needAddStr
                    }
                    return ""
                }
            } else {
                // 获取原文本字符串的长度
                val oldLength = TextLengthUtils.getUtf8Width(oldText.toString())
                // 增加的字符串的长度
                val totalLength = oldLength + TextLengthUtils.getUtf8Width(source.toString())
                // 总长度大于既定值，进行文本截取操作
                if (totalLength > maxLength) {
                    if (!isTwoLine(editText, 2)) {
                        ToastUtils.showNormalCenter(hintStr)
                    }
                    // 截取可以添加的字符串
                    val subStr = substringStr(source.toString(), maxLength - oldLength)
                    if (subStr.isEmpty()) {
                        return ""
                    }
                    return if (TextLengthUtils.isTrailingBreak(subStr.last())) {
                        // 去除末尾字符
                        subStr.subSequence(0, subStr.length - 1)
                    } else {
                        subStr
                    }
                }
            }
        }
        // A space-containing insertion placed before the end of dest is returned as-is; otherwise
        // null tells the framework to keep the insertion unchanged.
        if (source?.contains(' ') == true && dend < (dest?.length ?: 0)) {
            return source
        }
        return null
    }
}
