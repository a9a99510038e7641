/*
 * Holds the inputs of one upload: a file path or an in-memory byte array, plus business code,
 * type, environment and an optional file id. equals and hashCode leave out type and fileId, so
 * params that differ only in those count as equal.
 */
package app.upload2

import java.io.File

/**
 * 上传参数实体类
 * @param business 业务类型值
 * @param filePath 上传文件路径
 * @param fileBytes 上传文本内容转为字节数组
 * @param type 业务类型
 * @param env 运行环境
 */
data class RobusterParams(
    val business: Int,
    val filePath: String? = null,
    val fileBytes: ByteArray? = null,
    val type: String,
    val env: Environment2,
    val fileId: String? = null
) {

    /**
     * 获取文件大小
     * @return 文件大小
     */
    fun getFileSize(): Long {
        // Uses the byte count when bytes are set, otherwise the on-disk length; with both fields
        // null, File(null) throws NullPointerException.
        return fileBytes?.size?.toLong() ?: File(filePath).length()
    }

    // 仅比较 business、filePath、fileBytes 和 env
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RobusterParams

        if (business != other.business) return false
        if (filePath != other.filePath) return false
        // contentEquals compares the bytes themselves, since == on arrays only checks that both
        // are the same array object.
        if (fileBytes != null) {
            if (other.fileBytes == null) return false
            if (!fileBytes.contentEquals(other.fileBytes)) return false
        } else if (other.fileBytes != null) return false
        return env == other.env
    }

    override fun hashCode(): Int {
        // Hashes the same four fields that equals compares, so equal params get equal hashes.
        var result = business.hashCode()
        result = 31 * result + (filePath?.hashCode() ?: 0)
        result = 31 * result + (fileBytes?.contentHashCode() ?: 0)
        result = 31 * result + env.hashCode()
        return result
    }
}
