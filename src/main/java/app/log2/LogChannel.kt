package app.log2

/**
 * The business a log line belongs to; its name is the business type the log writer files it under.
 */
enum class LogChannel(val businessType: String) {
    APP_LOG("app"),
    COMMON_LOG("common"),
    CAPA_LOG("capa"),
    GROWTH_LOG("growth")
}
