/*
 * Limits the post title to MAX_LEN characters as text is typed or pasted, and strips spaces from
 * text appended after a trailing space. filter measures the field as it would be with the replaced
 * range removed, truncates oversized input with a toast, and otherwise returns null to accept the
 * input unchanged.
 */
package app.capa.imagepost.di

import android.text.InputFilter
import android.text.Spanned
import app.common.core.TextLengthUtils
import com.lorvodex.capa.lib.R
import ui.toast.ToastUtils

class TitleLengthFilter : InputFilter {

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {


        val prefix = dest?.subSequence(0, dstart)?.toString()
        val suffix = dest?.subSequence(dend, dest.length)?.toString()
        // For a pure insertion (dstart == dend) nothing is replaced, so dest counts whole;
        // otherwise the replaced range is cut out first.
        val destLen = (if (dstart == dend) dest else prefix + suffix).toString().length
        val sourceLen = source.toString().length
        return if (destLen + sourceLen > MAX_LEN) {
            ToastUtils.showNormalCenterRes(R.string.capa_title_count_hint)
            // With 14 characters kept and 5 pasted, 19 exceeds 16, so only the first 2 source
            // characters are returned.
            val takeCount = MAX_LEN - destLen
            val substring = source.toString().substring(0, takeCount)
            // An empty result rejects the input; a last character that
            // TextLengthUtils.isTrailingBreak flags is dropped too.
            if (substring.isEmpty()) {
                ""
            } else {
                if (TextLengthUtils.isTrailingBreak(substring.last())) substring.subSequence(0, substring.length - 1) else substring
            }
        } else {
            // 过滤干扰字符
            if (source != null && source.contains(' ')) {
                // Edits before the end keep their spaces; only text appended after a trailing
                // space loses them.
                if (dend < (dest?.length ?: 0)) { // 当前添加的是中间部分的文字
                    return source
                }
                if (dest != null && dest.endsWith(' ')) {
                    source.toString()
                        .replace(" ", "")
                        .replace(" ", "")
                } else {
                    null
                }
            } else {
                null
            }
        }

    }


    /**
     * 按字符数计算文本长度，截取不超过 limitCount 的部分
     */
    private fun truncateByLength(targetString: String, limitCount: Int): String {
        var count = 0
        val stringBuilder = StringBuilder("")
        for (index in 0..targetString.length) {
            val c = targetString[index]
            count += TextLengthUtils.getUtf8Width(c.toString())
            if (count > limitCount) {
                return stringBuilder.toString()
            }
            stringBuilder.append(targetString[index])
        }

        return ""

    }

    companion object {
        /**
         * Compared against String.length, so it counts UTF-16 chars.
         */
        const val MAX_LEN = 16
    }

}
