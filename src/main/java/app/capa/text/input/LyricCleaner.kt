/*
 * Removes lyric timestamps by dropping every digit, '[', ']', ':' and '.', and putting one space
 * where a dropped run is followed by a kept character; null input returns null.
 */
package app.capa.text.input

class LyricCleaner {
    companion object {
        fun stripTimestamps(lyric: String?): String? {
            if (lyric == null) {
                return null
            }
            val stringBuffer = StringBuffer()
            var inTimestamp = false
            for (ch in lyric.toCharArray()) {
                // Example: "[00:12.34]Hi" gives " Hi"; digits inside the lyric text itself are
                // dropped too.
                if (('0' > ch || '9' < ch) && ch != '[' && ch != ']' && ch != ':' && ch != '.') {
                    if (inTimestamp) {
                        stringBuffer.append(" ")
                    }
                    stringBuffer.append(ch)
                    inTimestamp = false
                } else {
                    inTimestamp = true
                }
            }
            return stringBuffer.toString()
        }
    }
}
