package app.deeplink.handlers

import app.deeplink.ChainInterceptor
import capa.session.CapaNoteType
import com.google.gson.JsonParser

/**
 * The page a link opens decides the kind of note: a session the link started with no type yet
 * becomes a video note for the video pages and an image note for the photo pages.
 */
class EditPageDeepLinkHandler : ChainInterceptor() {
    private val pageKey = "page"

    override fun intercept(chain: Chain): Boolean {
        val page = chain.extras.getString(pageKey)
        // No page, or one that does not parse, leaves the note type as it is.
        val pageType = try {
            JsonParser.parseString(page ?: "").takeIf { it.isJsonObject }?.asJsonObject?.get("page_type")?.asString
        } catch (e: Exception) {
            null
        }
        val noteType = when (pageType) {
            "video_edit", "video_publish", "take_video", "video_theme" -> CapaNoteType.CAPA_NOTE_VIDEO
            "photo_edit", "photo_publish", "take_photo" -> CapaNoteType.CAPA_NOTE_IMAGE
            else -> null
        }
        // A type the session already has (a draft, a long video) is kept.
        if (noteType != null && chain.session.postModel.noteType == CapaNoteType.CAPA_NOTE_UNKNOWN) {
            chain.session.postModel.noteType = noteType
        }
        return chain.proceed()
    }
}
