/*
 * Groups text helpers: Chinese numerals for days and months, character-width measuring and
 * truncation, and character checks. Two width rules are used. The utf8 methods count 1 for a char
 * that encodes to one UTF-8 byte and 2 otherwise, while getStringWidth and the two width
 * truncators count 2 for any char above U+00FF. All measuring runs per UTF-16 char, so an emoji's
 * surrogate halves are handled separately and truncation can stop between them, which
 * isTrailingBreak detects.
 */
package app.common.core

import java.io.UnsupportedEncodingException

class TextLengthUtils {
    companion object {
        const val STRING_WIDTH_1 = 1
        const val STRING_WIDTH_2 = 2

        /**
         * 将日期转换为中文形式
         */
        fun toChineseDay(day: Int): String {
            // For 15, ten is 1 and one is 5, giving 十五. For 20, one is 0, which toChineseNumeral
            // renders as empty, giving 二十. For 31, the result is 三十一.
            val hasTen = day >= 10
            val one = if (hasTen) day % 10 else day
            val ten = if (hasTen) day / 10 % 10 else 0

            // 十位为 1 时只写“十”，如 15 -> 十五
            val tenChar: String = when (ten) {
                0 -> ""
                1 -> toChineseNumeral(10)
                else -> toChineseNumeral(ten) + toChineseNumeral(10)
            }
            val oneChar: String = toChineseNumeral(one)

            return tenChar + oneChar
        }

        /**
         * 月份转化为中文表述
         */
        fun toChineseMonth(month: Int): String {
            // 10 is not split and renders as 十; 12 becomes 十 plus 二, giving 十二.
            val one = if (month > 10) month % 10 else month
            return ((if (month <= 10) "" else toChineseNumeral(10))
                    + toChineseNumeral(one))
        }

        /**
         * 按照utf8宽度的宽度截取字符串 eg: a->1 表情->2 中文->2
         */
        fun truncateByUtf8Width(targetString: String, limitCount: Int): String {
            val sb = StringBuilder("")
            val length = targetString.length
            var width = 0
            for (i in 0 until length) {
                val substring = targetString[i].toString()
                width += getUtf8Width(substring)
                // The char that overflows is not appended. For "a中b" with a limit of 3, a gives 1,
                // 中 brings the width to 3, and b brings it to 4, so "a中" is returned.
                if (width > limitCount) {
                    return sb.toString()
                }
                sb.append(targetString[i])
            }
            return sb.toString()
        }

        /**
         * 获取字符串宽度
         */
        fun getStringWidth(str: String): Int {
            var result = 0
            val length = str.length

            for (i in 0 until length) {
                val c = str[i]

                // Only chars above U+00FF count 2: "ab中" measures 4, while a Latin-1 letter such
                // as é counts 1.
                if (c < '\u0000' || c > 'ÿ') { // 将非英文字符宽度定义为2
                    result += STRING_WIDTH_2
                } else {
                    result += STRING_WIDTH_1
                }
            }

            return result
        }

        /**
         * 截取字符串
         */
        fun truncateByWidth(str: String, strLength: Int): String {
            val sb = StringBuilder()
            var result = 0
            val length = str.length

            for (i in 0 until length) {
                val c = str[i]

                if (c < '\u0000' || c > 'ÿ') { // 将非英文字符宽度定义为2
                    result += STRING_WIDTH_2
                } else {
                    result += STRING_WIDTH_1
                }
                // Stops before the first char that would pass the limit; a limit of 0 or less
                // returns an empty string.
                if (result > strLength) {
                    return sb.toString()
                }
                sb.append(c)
            }
            return sb.toString()
        }

        /**
         * 计算utf8的宽度 abcd-> 4; a-> 1; 一 ->2
         */
        fun getUtf8Width(target: String): Int {
            var width = 0
            val length = target.length
            for (index in 0..<length) {
                var substring: String? = null
                try {
                    substring = target.substring(index, index + 1)
                    val byteCount = substring.toByteArray(charset("utf-8")).size
                    // ASCII chars encode to one byte and count 1; other BMP chars such as 一 take
                    // more bytes and count 2.
                    if (byteCount == 1) {
                        width++
                    } else if (byteCount > 1) {
                        width += 2
                    }
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                    break
                }
            }
            return width
        }

        /**
         * 计算出由limitCount长度的字符串
         */
        fun truncateToWidth(targetString: String, limitCount: Int): String {
            val sb = StringBuilder("")
            // Holds the last index, so an empty string gives -1, skips the loop and returns an
            // empty string.
            val length = targetString.length - 1

            if (length >= 0) {
                var i = 0
                var currentWidth = 0
                while (true) {
                    val s = targetString[i].toString()
                    // Uses getStringWidth's rule, so the result matches truncateByWidth for the
                    // same input.
                    currentWidth += getStringWidth(s)
                    if (currentWidth > limitCount) {
                        return sb.toString()
                    }
                    sb.append(targetString[i])
                    if (i == length) {
                        return sb.toString()
                    }
                    i++
                }
            }
            return ""
        }

        /**
         * 将数字转化为中文数字
         */
        fun toChineseNumeral(number: Int): String {
            var chineseNum = ""
            // Only 1 to 10 map to a numeral. 0 and every other value give an empty string, which
            // toChineseDay relies on for days ending in 0.
            if (number in 1..10) {
                chineseNum = when (number) {
                    1 -> "一"
                    2 -> "二"
                    3 -> "三"
                    4 -> "四"
                    5 -> "五"
                    6 -> "六"
                    7 -> "七"
                    8 -> "八"
                    9 -> "九"
                    10 -> "十"
                    else -> ""
                }
            }
            return chineseNum
        }

        /**
         * 输入只有换行符
         */
        fun isNewlineOnly(str: String): Boolean = str.isNotEmpty() && str.all { it == '\n' }

        /**
         * 截断后末尾落在表情（surrogate pair）中间的 char
         */
        fun isTrailingBreak(c: Char): Boolean = Character.isHighSurrogate(c)

        /**
         * 包含无效 char
         */
        fun containsInvalidChar(str: String): Boolean {
            val cs = str.toCharArray()
            for (c in cs) {
                // isValidChar returns true for chars outside the XML ranges, so the first such
                // char ends the scan with true; an empty string gives false.
                if (isValidChar(c)) {
                    return true
                }
            }
            return false
        }

        // 不在 XML 合法字符范围内时返回 true
        fun isValidChar(codePoint: Char): Boolean {
            // A Char is at most 0xFFFF, so the 0x10000 range never matches, and each surrogate
            // half of an emoji returns true. 'A' returns false; 0x01 returns true.
            return !(codePoint.code == 0x00 ||
                    codePoint.code == 0x09 ||
                    codePoint.code == 0x0A ||
                    codePoint.code == 0x0D ||
                    (codePoint.code >= 0x20 && codePoint.code <= 0xD7FF) ||
                    (codePoint.code >= 0xE000 && codePoint.code <= 0xFFFD) ||
                    (codePoint.code >= 0x10000 && codePoint.code <= 0x10FFFF))
        }
    }
}
