/*
 * Turns a router's string parameter map into a Page instance. Each value stays a string unless
 * PageRegistry declares that key as something other than "string" for the target class. In that
 * case the value is parsed as a JSON object or array when its first non-blank character is { or [.
 * The collected map becomes one JSONObject, which a Gson built through PageRegistry.configureGson
 * deserializes into pageClass.
 */
package app.deeplink.page

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lorvodex.android.xhscomm.router.page.Page
import com.lorvodex.android.xhscomm.router.page.PageInstanceCreator
import app.log2.AppLog
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

class PageCreator : PageInstanceCreator {

    private val tag = "PageCreator"

    private val gson: Gson

    init {
        val builder = GsonBuilder()
        PageRegistry.configureGson(builder)
        gson = builder.create()
    }

    override fun toPage(params: Map<String, String>?, pageClass: Class<out Page>?): Page? {
        params ?: return null
        pageClass ?: return null
        val pageJson = hashMapOf<String, Any?>()
        for (entry in params.entries) {
            val key = entry.key
            val value = entry.value

            var valueObj: Any? = value
            // A class with no entry in pagesParamType gets an empty map, so every key on it is
            // treated as a JSON candidate.
            val paramsList = PageRegistry.pagesParamType[pageClass] ?: emptyMap()
            if ("string".equals(paramsList[key], ignoreCase = false).not()) {
                val tokener = JSONTokener(value)
                var firstChar: Char?
                try {
                    firstChar = tokener.nextClean()
                } catch (e: Exception) {
                    firstChar = null
                }

                // Example for an undeclared key: "[1,2]" becomes a JSONArray, and " {"a":1}"
                // becomes a JSONObject because nextClean skips the space. "42" stays a string, and
                // a malformed "{x" is logged and kept as text.
                if (firstChar == '{') {
                    try {
                        valueObj = JSONObject(value)
                    } catch (e: JSONException) {
                        AppLog.errorAppThrowable(tag, e)
                    }
                } else if (firstChar == '[') {
                    try {
                        valueObj = JSONArray(value)
                    } catch (e: JSONException) {
                        AppLog.errorAppThrowable(tag, e)
                    }
                }
            }

            // valueObj is null here only when the incoming value itself was null, because parse
            // failures keep the original string.
            if (valueObj == null) {
                AppLog.errorApp(tag, "error occurred while parsing value of: $key")
                valueObj = ""
            }

            pageJson[key] = valueObj
        }
        val jsonString = JSONObject(pageJson)
        AppLog.debugApp(tag, "gson parse $jsonString to page instance")
        // Any Gson failure, such as a JSON value that does not fit a field's type, is logged and
        // turned into a null result.
        val result = try {
            gson.fromJson(jsonString.toString(), pageClass)
        } catch (e: Exception) {
            AppLog.errorApp(tag, "parse json to page object failed with exception: $e")
            return null
        }
        return result
    }
}
