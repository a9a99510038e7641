/*
 * Throws ServerError when the JSON field result is negative, carrying that code, the msg text
 * (empty if absent) and the current thread's ErrorResponseInfo. A missing result is treated as 0
 * and passes.
 */
package app.network.config

import com.google.gson.JsonObject
import com.lorvodex.skynet.utils.ServerError
import skynet.converter.ResponseChecker

class ServerErrorChecker : ResponseChecker {
    @Throws(ServerError::class)
    override fun checkResponse(jsonElement: JsonObject) {
        val code: Int = if (jsonElement.has("result")) {
            jsonElement["result"].asInt
        } else {
            0
        }
        if (code < 0) {
            val message: String = if (jsonElement.has("msg")) {
                jsonElement["msg"].asString
            } else {
                ""
            }
            // Gets whatever this thread last stored in the holder, or null if the thread never set
            // it.
            throw ServerError(code, message, ApiResponseHolder.apiXhsRespThreadLocal.get())
        }
    }
}
