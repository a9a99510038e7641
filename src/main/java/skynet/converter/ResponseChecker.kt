/*
 * Declares a check on a parsed JSON object response that may throw ServerError.
 */
package skynet.converter

import com.google.gson.JsonObject
import com.lorvodex.skynet.utils.ServerError

interface ResponseChecker {
    @Throws(ServerError::class)
    fun checkResponse(jsonElement: JsonObject)
}
