/*
 * Drops newlines at the first or last index and any newline that follows another, so
 * "\nab\n\ncd\n" becomes "ab\ncd".
 */
package app.richtext

object TextCleaner {
    fun stripRedundantNewlines(text: CharSequence?): CharSequence {
        if (text == null || text.isBlank()) return ""
        var lastChar: Char? = null
        return StringBuilder().apply {
            text.forEachIndexed { index, char ->
                // 去掉开头、结尾以及连续重复的换行
                val keep = !(char == '\n' && (lastChar == '\n' || index == 0 || index == text.length - 1))
                if (keep) append(char)
                // Updated even for dropped characters, so a run of newlines keeps only its first
                // one.
                lastChar = char
            }
        }
    }
}
