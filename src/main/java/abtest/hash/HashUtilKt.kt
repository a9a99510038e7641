/*
 * Hashes a string with SHA-256 and returns the digest as lowercase hex, where toHex writes each
 * byte as two characters from the hex table.
 */
package abtest.hash

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

private val hex=arrayListOf<String>("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f")

fun toHex(byteArray:ByteArray?): String {
    if (byteArray==null) return "";
    val builder =StringBuilder()
    for (b in byteArray) {
        // Masking after the shift keeps only the high nibble of the sign-extended byte, so -1
        // (0xff) gives index 15.
        builder.append(hex[(b.toInt() ushr 4) and 0x0f])
        builder.append(hex[b.toInt() and 0x0f])
    }
    return builder.toString();
}

fun sha256(str:String):String {
    var digest=""
    try {
        digest=MessageDigest.getInstance("SHA-256").let {
            it.update(str.toByteArray())
            toHex(it.digest())
        }
    } catch (e:NoSuchAlgorithmException) {
        // an unavailable algorithm yields an empty string
    }
    return digest;
}
