/*
 * Reflows text for a text element. format collapses runs of newlines into one, then wrapLines
 * breaks lines at the rule's lineWidth, counting width units from TextLengthUtils.getStringWidth.
 * Empty content is returned unchanged. Any exception, such as the modulo by a zero lineWidth,
 * returns the original content.
 */
package app.capa.text.input

import app.capa.download.TextElement
import app.common.core.TextLengthUtils

object TextFormatter {
    fun format(content: String, inputRule: TextElement): String {
        return if (content.isEmpty()) {
            content
        } else try {
            val chars = collapseBlankLines(content).toCharArray()
            wrapLines(chars, inputRule)
        } catch (e: Exception) {
            e.printStackTrace()
            content
        }
    }

    private fun wrapLines(chars: CharArray, inputRule: TextElement): String {
        var length = 0
        val builder = StringBuilder()
        val lineWidth = inputRule.lineWidth()
        // length is the width used since the last newline. Example with lineWidth 4: after "abc"
        // length is 3, so a width-2 char starts a new line with length 2. A width-1 char instead
        // fills the line to 4, and the next char breaks.
        for (i in chars.indices) {
            if (chars[i] == '\n') {
                builder.append(chars[i])
                length = 0
            } else if (length > 0 && length % lineWidth == 0) {
                builder.append("\n").append(chars[i])
                length = TextLengthUtils.getStringWidth(chars[i].toString())
            } else if (length > 0 && (length + 1) % lineWidth == 0 && TextLengthUtils.getStringWidth(chars[i].toString()) == 1) {
                builder.append(chars[i])
                length += TextLengthUtils.getStringWidth(chars[i].toString())
            } else if (length > 0 && (length + 1) % lineWidth == 0 && TextLengthUtils.getStringWidth(chars[i].toString()) == 2) {
                // 行末只剩一格时，宽字符换到下一行
                builder.append("\n").append(chars[i])
                length = TextLengthUtils.getStringWidth(chars[i].toString())
            } else {
                builder.append(chars[i])
                length += TextLengthUtils.getStringWidth(chars[i].toString())
            }
        }
        return builder.toString()
    }

    private fun collapseBlankLines(str: String): String {
        // Starting from a space keeps a leading newline; only a newline directly after another is
        // dropped, so "a\n\n\nb" becomes "a\nb".
        var last = ' '
        val builder = StringBuilder()
        for (ch in str.toCharArray()) {
            if (last != '\n' || ch != '\n') {
                builder.append(ch)
                last = ch
            }
        }
        return builder.toString()
    }
}
