package app.upload2

/**
 * The storage environment an upload goes to; its ordinal is the env the upload token is asked for.
 */
enum class Environment2 {
    PROD
}
