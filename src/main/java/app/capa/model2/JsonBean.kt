/*
 * Holds a Gson JsonObject in a property that callers can replace.
 */
package app.capa.model2

import com.google.gson.JsonObject

class JsonBean(var data: JsonObject)
