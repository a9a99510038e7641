package app.configcenter

/**
 * Told when a fetch of all the configs has been stored, or has failed.
 */
interface ConfigBlock {
    fun onSuccess()

    fun onError(e: Throwable)
}
