/*
 * Carries a Gson JsonObject payload, possibly null, with an optional callback string.
 */
package app.bridge.message

import com.google.gson.JsonObject

class JsonObjectCallback(data: JsonObject?, callback: String?) :
    CallbackPayload<JsonObject>(data = data, callback = callback)
