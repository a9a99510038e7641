package capa.editor.process

/**
 * The media files the current creation session puts on its timeline; a new session starts an
 * empty set.
 */
class MediaCacheManager private constructor() {

    private var sessionId: String = ""
    private val paths = LinkedHashSet<String>()

    @Synchronized
    fun cache(path: String) {
        paths.add(path)
    }

    companion object {
        private val instance = MediaCacheManager()

        fun getInstance(): MediaCacheManager? = instance

        /**
         * Another session forgets the files of the one before; the same session keeps them.
         */
        fun onSessionChanged(sessionId: String) {
            synchronized(instance) {
                if (instance.sessionId != sessionId) {
                    instance.sessionId = sessionId
                    instance.paths.clear()
                }
            }
        }
    }
}
