package app.capa.filter2

import org.json.JSONObject

/**
 * The "source" a note session carries: a JSON object whose "type" names the page the creation
 * flow was opened from (DeepLinkHandler.parseSource reads it back).
 */
object PageSourceHelper {
    @JvmStatic
    fun getSource(pageCode: String): String = JSONObject().put("type", pageCode).toString()
}
