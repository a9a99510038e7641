package app.init

/**
 * The album entrance's part of the app's start (ApplicationInitializer.initModules), once per
 * process; later calls do nothing.
 */
class AlbumEntranceController private constructor() {

    @Volatile
    private var initialized = false

    @Synchronized
    fun initialize() {
        if (initialized) {
            return
        }
        initialized = true
    }

    companion object {
        @JvmStatic
        val instance: AlbumEntranceController by lazy { AlbumEntranceController() }
    }
}
