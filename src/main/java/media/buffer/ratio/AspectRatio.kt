/*
 * Holds a width-to-height ratio in lowest terms, built only through factory functions, with shared
 * constants for common ratios.
 */
package media.buffer.ratio

/**
 * Since every instance is reduced, data-class equality treats of(8, 6) and of(4, 3) as equal.
 */
data class AspectRatio private constructor(
    private val width: Int,
    private val height: Int
) {
    companion object Factory {

        private val FOUR_THREE = of(4, 3)
        private val NINE_SIXTEEN = of(9, 16)
        private val ONE_ONE = of(1, 1)
        private val THREE_FOUR = of(3, 4)
        private val SIXTEEN_NINE = of(16, 9)

        val sixteenByNine: AspectRatio get() = SIXTEEN_NINE
        val oneByOne: AspectRatio get() = ONE_ONE
        val threeByFour: AspectRatio get() = THREE_FOUR
        @JvmStatic
        val fourByThree: AspectRatio get() = FOUR_THREE
        val nineBySixteen: AspectRatio get() = NINE_SIXTEEN

        // Reduces width and height by their greatest common divisor.
        @JvmStatic
        fun of(width: Int, height: Int): AspectRatio {
            // For 1920 by 1080, gcd is 120, giving 16:9; both zero makes gcd 0 and the division
            // throws ArithmeticException.
            val gcd = gcd(width, height)
            return AspectRatio(width / gcd, height / gcd)
        }

        /** The screen's own ratio, width over height. */
        @JvmStatic
        fun deviceConfig(): AspectRatio =
            android.content.res.Resources.getSystem().displayMetrics.let { of(it.widthPixels, it.heightPixels) }

        @JvmStatic
        private fun gcd(a: Int, b: Int): Int {
            return if (b == 0) a else gcd(b, a % b)
        }

    }

    /**
     * Computed once at construction; 16:9 gives about 1.78.
     */
    val ratio: Float = width.toFloat() / height

}
