/*
 * Sink with one method that accepts a text message to log.
 */
package app.lifecycle

interface MessageSink {
    fun log(msg: String)
}
