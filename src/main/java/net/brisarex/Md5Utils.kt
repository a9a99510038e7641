/*
 * Computes MD5 over a UTF-8 string or raw bytes and returns it as uppercase hex: md5 encodes the
 * string, md5Bytes hashes it, and toHexString writes two characters per byte, giving 32 for the
 * 16-byte digest.
 */
package net.brisarex

import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

private val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6',
        '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F')

private fun toHexString(bytes: ByteArray?): String {
    if (null == bytes || bytes.isEmpty()) {
        return ""
    }

    val len = bytes.size
    val buf = CharArray(len * 2)

    for (i in 0 until len) {
        // The high nibble is written first; ushr acts on the sign-extended int, so masking with
        // 0x0F is needed, and byte 0xAB gives 'A' then 'B'.
        buf[i * 2] = HEX_DIGITS[bytes[i].toInt() ushr 4 and 0x0F]
        buf[i * 2 + 1] = HEX_DIGITS[bytes[i].toInt() and 0x0F]
    }

    return String(buf)
}

internal fun md5(source: String): String {
    try {
        return md5Bytes(source.toByteArray(charset("utf-8")))
    } catch (e: UnsupportedEncodingException) {
        e.printStackTrace()
        // Errors are returned as an empty string instead of being thrown.
        return ""
    }

}

internal fun md5Bytes(source: ByteArray): String {
    try {
        val md = MessageDigest.getInstance("MD5")
        md.update(source)
        return toHexString(md.digest())
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        return ""
    }

}
