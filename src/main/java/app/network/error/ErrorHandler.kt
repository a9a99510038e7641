/*
 * Declares a single callback that receives a failure together with its ErrorConfig.
 */
package app.network.error

interface ErrorHandler {

    fun handle(error: Throwable, config: ErrorConfig)

}
