package app.configcenter

/**
 * The three stores of the config center: the fetched configs, the developer's overrides and the
 * version of the last fetch.
 */
enum class ConfigType {
    PRODUCTION,
    DEVELOPMENT,
    VERSION
}
