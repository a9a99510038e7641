/*
 * Keeps one ErrorResponseInfo per thread, which ServerErrorChecker attaches to the ServerError it
 * throws.
 */
package app.network.config

import skynet.error.ErrorResponseInfo

object ApiResponseHolder {
    var apiXhsRespThreadLocal: ThreadLocal<ErrorResponseInfo?> = ThreadLocal()
}
