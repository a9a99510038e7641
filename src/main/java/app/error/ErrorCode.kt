package app.error

/**
 * Error codes the uploads report as text.
 */
enum class ErrorCode(val code: Int) {
    /** The server gave no names to store the files under. */
    FILE_ID_ERROR(1001)
}
