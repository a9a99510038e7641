package capa.music.crop.wave

import java.io.IOException
import okio.BufferedSource

/** Reads the "RIFF <size> WAVE" header a wave file starts with; anything else is no wave file. */
object WavHeaderChecker {
    fun check(source: BufferedSource) {
        if (source.readByteString(4).utf8() != "RIFF") throw IOException("Not a RIFF file")
        source.readIntLe()
        if (source.readByteString(4).utf8() != "WAVE") throw IOException("Not a WAVE file")
    }
}

/** The wave file's "fmt " chunk: its channels, sample rate and bits per sample. */
class WavFormat(val channelCount: Int, val sampleRate: Int, val bitsPerSample: Int) {
    companion object {
        /** Skips the chunks before "fmt " and reads it, leaving the source after it. */
        fun read(source: BufferedSource): WavFormat {
            while (source.readByteString(4).utf8() != "fmt ") {
                source.skip(source.readIntLe().toLong() and 0xffffffffL)
            }
            val size = source.readIntLe().toLong() and 0xffffffffL
            source.readShortLe() // audio format
            val channels = source.readShortLe().toInt()
            val sampleRate = source.readIntLe()
            source.readIntLe() // byte rate
            source.readShortLe() // block align
            val bits = source.readShortLe().toInt()
            source.skip(size - 16)
            return WavFormat(channels, sampleRate, bits)
        }
    }
}

/** A track's waveform: [length] windows of [samplesPerPixel] frames, each a min and max in [data]. */
class WaveformResult(
    val version: Int,
    val sampleRate: Int,
    val samplesPerPixel: Int,
    val bits: Int,
    val length: Int,
    val data: IntArray,
) {
    override fun toString() = "WaveformResult(sampleRate=$sampleRate, samplesPerPixel=$samplesPerPixel, bits=$bits, length=$length)"
}
