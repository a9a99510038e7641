package app.capa.commons.image

/**
 * What the creation pages hand the image pipeline with their requests.
 */
object ImageOptions {

    /** The caller context the pipeline's listeners and logs see for the creation pages' requests. */
    @JvmStatic
    fun callerContext(): Any = "capa"
}
