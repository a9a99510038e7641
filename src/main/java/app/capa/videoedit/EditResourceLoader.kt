package app.capa.videoedit

/**
 * Resource loading interface
 */
interface EditResourceLoader : BackgroundBase {
    /**
     * Takes a non-null path string; an empty string still type-checks here.
     */
    fun loadResource(resourcePath: String)
}
