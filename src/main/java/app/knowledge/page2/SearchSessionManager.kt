package app.knowledge.page2

import java.math.BigInteger

object SearchSessionManager {

    @Volatile
    private var sessionId: String = ""

    private fun generateSessionId() : String {
        val timestamp = System.currentTimeMillis()
        val random = (Math.random() * Long.MAX_VALUE).toLong()
        // 组合时间戳和随机数，并转换为 36 进制
        val maskedTimestamp = timestamp and Long.MAX_VALUE
        // 上述修正的超级长位运算的意思是总共有 64 Bit
        // 其中由于 存在 符号位，所以 整个位运算只用到第 63 位，即 令最高位为 0 即可
        val maskedRandom = random and Long.MAX_VALUE
        // 此处由于是 64 位，每个字节 8位，共 8 字节， 即需要反复取 8次，每次要将 第一个字节序列从 取 8 倍字节的 Index 位
        val byteIds = ByteArray(16)
        // Writes each value big-endian: bytes 0-7 hold the masked timestamp, bytes 8-15 the masked
        // random value.
        for (i in 0..7) {
            val timestampByte = (maskedTimestamp ushr (8 * (7 - i))).toByte()
            val randomByte = (maskedRandom ushr (8 * (7 - i))).toByte()
            byteIds[i] = timestampByte
            byteIds[i + 8] = randomByte
        }
        // The top bit of byte 0 is zero after masking, so the number is never negative and the
        // text has no minus sign.
        return BigInteger(byteIds).toString(36)
    }

    /**
     * An empty value means not yet generated; two threads may both generate, and the later write
     * wins.
     */
    fun getSessionId() = sessionId.ifEmpty {
        sessionId = generateSessionId()
        return@ifEmpty sessionId
    }

    fun resetSessionId() {
        sessionId = generateSessionId()
    }

}
