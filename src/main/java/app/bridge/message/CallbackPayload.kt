/*
 * Pairs a nullable payload of type T with a nullable callback string.
 */
package app.bridge.message

open class CallbackPayload<T>(
    open val data: T?,
    open val callback: String?
)
