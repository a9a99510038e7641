package com.lorvodex.utils.core

import android.content.Context
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Reads the channel that the packer wrote into the installed APK's signing block (entry id
 * 0x7a786b21); null when the APK has no such entry.
 */
object PackerNg {

    private const val CHANNEL_BLOCK_ID = 0x7a786b21
    private const val SIGNING_BLOCK_MAGIC = "APK Sig Block 42"

    @JvmStatic
    fun getChannel(context: Context): String? = try {
        readChannel(File(context.applicationInfo.sourceDir))
    } catch (e: Exception) {
        null
    }

    private fun readChannel(apk: File): String? = RandomAccessFile(apk, "r").use { file ->
        val centralDirOffset = findCentralDirectoryOffset(file) ?: return null
        if (centralDirOffset < 24) return null
        // The signing block ends with its size (8 bytes) and magic (16 bytes) right before the
        // central directory.
        val footer = ByteArray(24)
        file.seek(centralDirOffset - 24)
        file.readFully(footer)
        if (String(footer, 8, 16, Charsets.US_ASCII) != SIGNING_BLOCK_MAGIC) return null
        val blockSize = ByteBuffer.wrap(footer, 0, 8).order(ByteOrder.LITTLE_ENDIAN).long
        // The size counts everything after its own leading 8 bytes, so the pairs start here.
        val pairsStart = centralDirOffset - blockSize
        val pairsEnd = centralDirOffset - 24
        var position = pairsStart
        val header = ByteArray(12)
        while (position + 12 <= pairsEnd) {
            file.seek(position)
            file.readFully(header)
            val buffer = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN)
            val length = buffer.long
            val id = buffer.int
            if (length < 4 || position + 8 + length > pairsEnd) return null
            if (id == CHANNEL_BLOCK_ID) {
                val value = ByteArray((length - 4).toInt())
                file.readFully(value)
                return String(value, Charsets.UTF_8).trim().ifEmpty { null }
            }
            position += 8 + length
        }
        null
    }

    /**
     * The central directory offset, from the end-of-central-directory record at the file's end.
     */
    private fun findCentralDirectoryOffset(file: RandomAccessFile): Long? {
        val length = file.length()
        val maxBack = minOf(length, 22L + 0xFFFF)
        val tail = ByteArray(maxBack.toInt())
        file.seek(length - maxBack)
        file.readFully(tail)
        for (i in tail.size - 22 downTo 0) {
            val buffer = ByteBuffer.wrap(tail, i, 22).order(ByteOrder.LITTLE_ENDIAN)
            if (buffer.int == 0x06054b50) {
                return ByteBuffer.wrap(tail, i + 16, 4).order(ByteOrder.LITTLE_ENDIAN).int.toLong() and 0xFFFFFFFFL
            }
        }
        return null
    }
}
