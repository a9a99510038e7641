/*
 * Reads the "note" extra as JSON to record the note id and, from its note_type, writes a "page"
 * extra that selects the video or photo publish page. intercept only passes the chain on.
 */
package app.deeplink.handlers

import app.deeplink.ChainInterceptor
import com.google.gson.JsonParser

class NoteDeepLinkHandler : ChainInterceptor() {
    private val noteKey = "note"


    override fun isEnabled(): Boolean {
        return true
    }

    override fun intercept(chain: Chain): Boolean {
        return chain.proceed()
    }

    override fun handleDeepLink(chain: Chain): Boolean {
        val jsonString = chain.extras.getString(noteKey)
        if (jsonString.isNullOrEmpty()) {
            return true
        }
        try {
            // A missing note_id or note_type makes get return null, so asString throws and the
            // catch below absorbs it. If only note_type is missing, noteId is already set but
            // noteSource and the page extra are not.
            JsonParser().parse(jsonString).asJsonObject.let { obj ->
                val id = obj.get("note_id").asString
                if (id != null) {
                    chain.session.postModel.noteId = id
                    obj.get("note_type").asString?.let { type ->
                        chain.session.postModel.noteSource = 2
                        // Any note_type other than exactly "video" selects the photo publish page.
                        if (type == "video") {
                            chain.extras.putString("page","{\"page_type\":\"video_publish\"}")
                        } else {
                            chain.extras.putString("page","{\"page_type\":\"photo_publish\"}")
                        }
                    }
                }
            }
        } catch (e :Exception) {
            e.printStackTrace()
        }
        // Returns true on every path, including bad JSON.
        return true
    }


}
