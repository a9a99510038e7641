/*
 * Converts between pixels, samples and seconds, and snaps values to multiples.
 */
package app.waveform

/**
 * 像素、采样率与时长之间的纯数学换算。
 */
object WaveformMath {
    /**
     * For example, 100 px × 256 samples/px ÷ 44100 Hz ≈ 0.58 s; doing the multiplication in Double
     * avoids Int overflow.
     */
    fun pixelsToSeconds(dataPixels: Int, sampleRate: Int, samplesPerPixel: Int): Double =
        (dataPixels.toDouble() * samplesPerPixel) / sampleRate

    fun computeSeconds(pixels: Float, sampleRate: Int, samplesPerPixel: Int, scale: Float): Double =
        (pixels * samplesPerPixel / (sampleRate * scale)).toDouble()

    /**
     * toInt truncates toward zero, so 17.9 with 5 gives 15, but -7.5 gives -5.
     */
    fun floorToMultiple(value: Double, multiple: Int): Int =
        if (multiple == 0) 0 else (value / multiple).toInt() * multiple

    // 按绝对值向上取整到 multiple 的倍数，再带回原符号
    fun ceilToMultiple(value: Double, multiple: Int): Int {
        if (multiple == 0) return 0
        val sign = if (value < 0) -1 else 1
        val absVal = kotlin.math.abs(value)
        // For example, -7.2 with 5: ceil gives 8, (8+4)/5 = 2, and the result is -10.
        return sign * ((kotlin.math.ceil(absVal).toInt() + multiple - 1) / multiple) * multiple
    }

    fun scalePixels(seconds: Double, sampleRate: Int, samplesPerPixel: Int, scale: Float): Int =
        (seconds * sampleRate / samplesPerPixel * scale).toInt()
}
