package app.capa.commons.prefs

import app.storage3.KeyValueStore

/**
 * The image editor's own settings (the guides it has shown), in one named store.
 */
object ImageSaver {
    @JvmStatic
    fun getInstance(): KeyValueStore = KeyValueStore.getNamed("capa_image")
}
