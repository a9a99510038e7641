package com.lorvodex.pages

import org.json.JSONArray
import org.json.JSONObject

object CapaDeeplinkUtils {

    /**
     * The "guiders" extra of a creation link: a JSON array pairing each page type with the guide
     * text shown on it, e.g. [{"page_type":"album","text":"..."}]; extra pages or texts are dropped.
     */
    fun buildGuiders(pageTypes: List<String>, texts: List<String>): String {
        val guiders = JSONArray()
        pageTypes.zip(texts).forEach { (pageType, text) ->
            guiders.put(JSONObject().put("page_type", pageType).put("text", text))
        }
        return guiders.toString()
    }
}
