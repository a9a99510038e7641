/*
 * Reads a WAV file and reduces it to a minimum and a maximum per window of frames, for drawing a
 * waveform. extractWaveform checks the header, reads the format and skips chunks up to the data
 * chunk. It then streams frames through readSampleValue and averages the channels into one value
 * per frame. Each full window adds a min and then a max to a flat list, which is packed with the
 * format into a WaveformResult, and the source is closed on every path.
 */
package capa.music.crop.wave

import java.io.File
import java.io.IOException
import okio.BufferedSource
import okio.buffer
import okio.source

/**
 * 提取wave音频波形
 */
class WaveformExtractor(private val filePath: String) {

    fun extractWaveform(windowSize: Int = 256): WaveformResult {
        val source = File(filePath).source().buffer()
        try {
        WavHeaderChecker.check(source)
        val format = WavFormat.read(source)


        // 跳过 data 之前的其他块
        var currentString = source.readByteString(4).utf8()
        while (currentString != "data") {
            // Chunk sizes are unsigned, so the mask keeps large sizes positive: bytes FF FF FF FF
            // read as -1 and become 4294967295.
            val skipBytes = source.readIntLe().toLong() and 0xffffffffL
            source.skip(skipBytes)
            currentString = source.readByteString(4).utf8()
        }

        val bytesPerSample = format.bitsPerSample / 8
        if (bytesPerSample <= 0 || format.channelCount <= 0) {
            throw IOException("Unsupported WAV format: bitsPerSample=${format.bitsPerSample}, channelCount=${format.channelCount}")
        }
        // The data chunk size in bytes divided by the bytes per frame gives the frame count; for
        // example, 1,764,000 bytes of 16-bit stereo is 441,000 frames.
        val totalSamples = source.readIntLe() / (bytesPerSample * format.channelCount)

        val data = mutableListOf<Int>()
        var currentMax = 0
        var currentMin = 0
        var hasMin = false
        var hasMax = false
        // Starting at -1 makes the first window hold windowSize + 1 frames and each later window
        // hold windowSize frames. Frames after the last full window are not added.
        var currentWindowSize = -1

        for (it in 0 until totalSamples) {
            var sum = 0
            for (channel in 0 until format.channelCount) {
                val currentValue = readSampleValue(source, format.bitsPerSample)
                sum += currentValue
            }
            // Integer division truncates toward zero, so channels of -3 and 2 average to 0.
            val currentChannelValue = sum / format.channelCount
            // The has flags let the first frame of each window seed min and max, instead of being
            // compared against the reset value 0.
            if (currentMin > currentChannelValue || !hasMin) {
                currentMin = currentChannelValue
                hasMin = true
            }
            if (currentMax < currentChannelValue || !hasMax) {
                currentMax = currentChannelValue
                hasMax = true
            }

            currentWindowSize++

            if (currentWindowSize >= windowSize) {
                data.add(currentMin)
                data.add(currentMax)
                currentWindowSize = 0
                currentMin = 0
                currentMax = 0
                hasMax = false
                hasMin = false
            }
        }

        val dataArray = data.toIntArray()
        // Each window added two entries, so half the array length is the window count.
        val result = WaveformResult(
            1,
            format.sampleRate,
            windowSize,
            format.bitsPerSample,
            dataArray.size / 2,
            dataArray
        )

        println(result)

        return result
        } finally {
            source.close()
        }
    }

    /**
     * Reads one sample as a signed value: a single byte at 8 bits, or a little-endian short at 16
     * bits.
     */
    private fun readSampleValue(source: BufferedSource, bitDepth: Int): Int {
        var value = 0
        when (bitDepth) {
            8 -> value = source.readByte().toInt()
            16 -> value = source.readShortLe().toInt()
        }
        return value
    }

}
