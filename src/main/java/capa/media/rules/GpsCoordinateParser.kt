/*
 * Converts a degrees, minutes and seconds string of three numerator/denominator rationals into
 * signed decimal degrees as a Float, returning 0 when the input is null or malformed.
 */
package capa.media.rules

/**
 * GPS坐标解析工具
 *
 */
object GpsCoordinateParser {

    /**
     * 把“44/1,4708/100,0/1”格式的度、分、秒有理数串转成十进制度数，
     * ref为“S”或“W”时取负值；格式不符时返回0
     */
    fun parseCoordinate(rationalString: String?, ref: String?): Float {
        if (rationalString == null) {
            return 0f
        }
        // Trailing empty pieces are dropped, so "a,b,c," still counts as three parts; any other
        // count falls through to return 0.
        val rationals = rationalString.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var value = 0.0
        if (rationals.size == 3) {
            // 解析度数
            run {
                val elements = rationals[0].split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (elements.size != 2) {
                    return 0f
                }
                val numerator = elements[0].trim()
                val denominator = elements[1].trim()
                value += numerator.toDouble() / denominator.toDouble()
            }
            // 分
            run {
                val elements = rationals[1].split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (elements.size != 2) {
                    return 0f
                }
                val numerator = elements[0].trim()
                val denominator = elements[1].trim()
                // Example: "44/1,4708/100,0/1" gives 44 + 47.08/60 + 0/3600 ≈ 44.7847.
                value += numerator.toDouble() / denominator.toDouble() / 60
            }
            // 秒
            run {
                val elements = rationals[2].split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (elements.size != 2) {
                    return 0f
                }
                val numerator = elements[0].trim()
                val denominator = elements[1].trim()
                value += numerator.toDouble() / denominator.toDouble() / 3600
            }

            // Any ref other than exactly "S" or "W", including null, keeps the value positive.
            return (if (ref == "S" || ref == "W") -1 * value else value).toFloat()
        }

        return 0f
    }
}
