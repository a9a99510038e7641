package app.deeplink.handlers

import app.deeplink.ChainInterceptor
import com.lorvodex.capa.lib.newcapa.session.CapaMusicBean

/**
 * The music a link attaches ("music", else "sound_track") becomes the edited video's background
 * music, unless one was already chosen.
 */
class EditAttachDeepLinkHandler : ChainInterceptor() {
    private val musicKey = "music"
    private val soundTrackKey = "sound_track"

    override fun intercept(chain: Chain): Boolean {
        val attach = chain.json
        // The sound track counts only when no music is attached, as in DeepLinkHandler.parseAttach.
        val music = listOf(musicKey, soundTrackKey).firstNotNullOfOrNull { key ->
            attach?.get(key)?.takeIf { it.isJsonObject }?.asJsonObject
        }
        val musicId = music?.get("id")?.asString?.takeIf { it.isNotEmpty() }
        chain.session.postModel.editableVideo?.let { video ->
            if (musicId != null && video.backgroundMusic == null) {
                video.backgroundMusic = CapaMusicBean(musicId = musicId, selectMusic = true)
            }
        }
        return chain.proceed()
    }
}
