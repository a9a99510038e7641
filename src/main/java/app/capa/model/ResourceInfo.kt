package app.capa.model

/**
 * A resource as a picker row shows it: its id and its icon.
 */
interface ResourceInfo {
    fun getUniqueId(): Int

    fun getResIconUrl(): String
}
