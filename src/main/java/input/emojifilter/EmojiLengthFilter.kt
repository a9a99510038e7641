/*
 * Limits what can be typed into a text field to maxEms units, as counted by TextLengthUtils. It
 * also blocks emoji with a toast and stops a space being typed next to an existing space. Android
 * calls filter for each edit. A null return keeps the typed text and "" drops it. Any other return
 * replaces it, and truncateToEms produces that shorter text when the input overflows.
 */
package input.emojifilter

import android.text.InputFilter
import android.text.Spanned
import com.lorvodex.tags.library.R
import app.common.core.TextLengthUtils
import ui.toast.ToastUtils

/**
 * desc: 自定义计算字数的输入过滤器
 */
class EmojiLengthFilter(val maxEms : Int) : InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {

        var resultInput = source ?: return null

        // The text on each side of the cursor is used only for the two space checks below.
        val inputBefore: CharSequence = dest?.subSequence(0, dstart) ?: ""
        val inputAfter: CharSequence = dest?.subSequence(dstart, dest.length) ?: ""

        // Typing " " right after "a " removes the leading space, so no double space forms.
        if(resultInput.firstOrNull() == ' ' && inputBefore.lastOrNull() == ' '){
            resultInput = resultInput.subSequence(1, resultInput.length).toString()
        }
        if(resultInput.lastOrNull() == ' ' && inputAfter.firstOrNull() == ' ') {
            resultInput = resultInput.subSequence(0, resultInput.length - 1).toString()
        }

        if(TextLengthUtils.isEmojiCharacter(resultInput.toString())) {
            ToastUtils.showNormalCenterRes(R.string.tags_record_edit_emoji_limit_toast)
            return ""
        }

        // When a selection is replaced, the selected text is removed before measuring. For
        // example, replacing 3 units of a 10-unit field leaves 7 units counted here.
        val targetString = if (dstart != dend) dest?.subSequence(0, dstart)?.toString() + dest?.subSequence(dend, dest.length)?.toString()
        else dest.toString()

        val beforeLength = TextLengthUtils.getChineseCount(targetString)

        val insertLength = TextLengthUtils.getChineseCount(resultInput.toString())

        // With maxEms 10, beforeLength 8 and insertLength 4, the total of 12 is over the limit, so
        // the input is cut to a prefix worth at most 2 units.
        if (insertLength + beforeLength > maxEms) {
            ToastUtils.showNormalCenterRes(R.string.tags_record_edit_sum_limit_toast)
            val truncatedString = truncateToEms(resultInput.toString(), maxEms - beforeLength)
            if (truncatedString.isEmpty()) {
                return ""
            }
            return  truncatedString
        }
        return resultInput
    }

    /**
     * Adds each character's getCharLength to a running total. It returns the characters collected
     * before the first character that pushes the total past limitCount.
     */
    private fun truncateToEms(targetString: String, limitCount : Int) : String {
        var builder = StringBuilder("")
        if(targetString.isEmpty()) return ""

        val strLen = targetString.length
        var editLength = 0
        var idx = 0
        while(true) {
            editLength += TextLengthUtils.getCharLength(targetString[idx].toString())
            if(editLength <= limitCount) {
                builder.append(targetString[idx])
            }else{
                return builder.toString()
            }
            if(idx == strLen) return ""
            idx++
        }
    }
}
