/*
 * Measures and cuts text by counting chars. One count skips ASCII spaces; the display width counts
 * chars in the CJK ideograph, CJK punctuation, general punctuation and halfwidth/fullwidth blocks
 * as 2 and every other char as 1. truncateByWidth applies the same rule, plus a two-char step for
 * surrogates and some control characters, to keep the longest prefix that fits.
 */
package xy.utils.device

import java.lang.Character.UnicodeBlock
import kotlin.jvm.JvmStatic

object TextUtils2 {

    /**
     * 文本内容，非空格的字数
     * 每个汉字都计算为1个字数
     *
     * @param cs 字符内容
     * @return 非空格字符的个数
     */
    @JvmStatic
    fun countNonSpaces(cs: CharSequence?): Int {
        if (cs == null || cs!!.length == 0) {
            return 0
        }
        var count = 0
        for (index in 0 until cs!!.length) {
            // Only U+0020 is excluded; tabs, newlines and full-width spaces are still counted.
            if (cs!![index] != ' ') {
                count++
            }
        }
        return count
    }

    /**
     * 取显示的长度，每个汉字计为2个长度；一个英文字母、符号、数字 算1个长度。
     */
    @JvmStatic
    fun getDisplayWidth(cs: CharSequence?): Int {
        if (cs == null || cs!!.length == 0) {
            return 0
        }
        var count = 0
        for (index in 0 until cs!!.length) {
            //单字节加1 
            count += if (isCjkChar(cs!![index])) {
                2
            } else {
                1
            }
        }
        return count
    }

    /**
     * 按显示长度截取开头部分，截取规则同 getDisplayWidth
     */
    @JvmStatic
    fun truncateByWidth(cs: CharSequence, len: Int): CharSequence {
        var len = len
        var subStr: CharSequence = ""
        if (len <= 0) {
            return subStr
        }
        // count is the last index kept, and -1 means nothing fits. Example: ("ab中", 3) keeps 'a'
        // and 'b' as len goes 3, 2, 1; '中' then drives len to -1, so count stays 1 and "ab" is
        // returned.
        var count = -1
        var i = 0
        while (i < cs.length && len > 0) {
            if (isCjkChar(cs[i])) {
                len -= 2
                i++
            } else if (isPrintableChar(cs[i])) {
                len -= 2
                i += 2
            } else {
                len--
                i++
            }

            if (len >= 0) {
                // minOf bounds the two-char step, which can push i past the end when a lone
                // surrogate comes last.
                count = minOf(i, cs.length) - 1
            }
        }

        if (count != -1) { //有可截取的字符
            subStr = cs.subSequence(0, count + 1)
        }
        return subStr
    }

    /**
     * @return 返回是否为中文字符或中文汉字（含中文标点）
     */
    @JvmStatic
    private fun isCjkChar(c: Char): Boolean {
        val ub = UnicodeBlock.of(c)
        return ub === UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || ub === UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || ub === UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || ub === UnicodeBlock.GENERAL_PUNCTUATION
                || ub === UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || ub === UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
    }

    /**
     * @param codePoint 字符
     * @return 是否为代理字符（如 emoji 的一半）、控制字符或 0xfffe、0xffff
     */
    @JvmStatic
    private fun isPrintableChar(
        codePoint: Char
    ): Boolean {
        return codePoint.code != 0x0000  // Control Characters
                && codePoint.code != 0x0009  // Control Characters
                && codePoint.code != 0x000a  // Control Characters
                && codePoint.code != 0x000d  // Control Characters
                && (0x0020 > codePoint.code || 0xd7ff < codePoint.code)
                && (0xe000 > codePoint.code || 0xfffd < codePoint.code)
                && (0x10000 > codePoint.code || 0x10ffff < codePoint.code)
    }

}
