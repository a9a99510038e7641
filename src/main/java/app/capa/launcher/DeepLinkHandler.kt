/*
 * Classifies and runs deep links that open the capture, edit and post flow. Helpers read two JSON
 * strings from the launch Bundle: "source" gives type and subtype, and "attach" gives music and
 * style ids. startDeepLink builds three handler lists, runs them through DeepLinkExecutor and
 * stores two observables for the edit and post lists. checkEditAttach and checkPostAttach do
 * nothing until startDeepLink has stored those observables, and reset drops them again.
 * resolveDeepLink maps an incoming URL onto one of the known entries.
 */
package app.capa.launcher

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.capa.commons2.CapaLog
import capa.session.CapaSession
import app.deeplink.DeepLinkActionLists
import app.deeplink.DeepLinkExecutor
import app.deeplink.handlers.CanvasDeepLinkHandler
import app.deeplink.handlers.ConfigDeepLinkHandler
import app.deeplink.handlers.EditAttachDeepLinkHandler
import app.deeplink.handlers.EditPageDeepLinkHandler
import app.deeplink.handlers.NoteDeepLinkHandler
import app.deeplink.handlers.VideoDownloadInterceptor
import app.deeplink.handlers.VideoThemeInterceptor
import com.lorvodex.android.xhscomm.router.Path
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import org.json.JSONObject

object DeepLinkHandler {

    /**
     * Entries are matched exactly. Some are full scheme URLs and some are bare names, so
     * resolveDeepLink tries both the bare path value and the value with the scheme added.
     */
    private val deepLinkUrlList = listOf<String>(
        "xhsdiscover://capa_camera",
        "xhsdiscover://choose_push_type",
        "xhsdiscover://new_posts",
        "post",
        "xhsdiscover://post_note",
        "xhsdiscover://post_video",
        "post_video_album",
        "xhsdiscover://draft_list",
        "notes_draft_box",
        "xhsdiscover://page_capa_text",
        "xhsdiscover://page_capa_image_edit",
        "xhsdiscover://page_capa_video_edit",
        "xhsdiscover://post_filter",
        "xhsdiscover://post_new_note",
        "xhsdiscover://spring_festival_emoji_photo",
        "xhsdiscover://spring_festival_emoji_video",
        "xhsdiscover://post_edit_note",
        "xhsdiscover://post_draft"
    )

    private const val TAG = "Capa.DeepLink"

    /**
     * Each list is cleared before it is filled, so calling this twice on the same object does not
     * duplicate handlers.
     */
    private fun initActions(actions: DeepLinkActionLists) {
        actions.jumpActions.clear()
        actions.jumpActions.add(ConfigDeepLinkHandler())
        actions.jumpActions.add(VideoThemeInterceptor())

        actions.editActions.clear()
        actions.editActions.add(EditPageDeepLinkHandler())
        actions.editActions.add(EditAttachDeepLinkHandler())
        actions.editActions.add(CanvasDeepLinkHandler())

        actions.postActions.clear()
        actions.postActions.add(VideoDownloadInterceptor())
        actions.postActions.add(NoteDeepLinkHandler())
    }

    private fun getAttachMusicId(bundle: Bundle?): String? {
        return parseAttach(bundle)?.first
    }

    /**
     * The null check is needed here because parseSource takes a non-null Bundle.
     */
    private fun getSourceSubType(bundle: Bundle?): String? {
        if (bundle == null) {
            return null
        }
        return parseSource(bundle)?.second
    }

    /**
     * Compares the subtype read from source.extraInfo. A null bundle, a missing key or malformed
     * JSON gives false.
     */
    fun isMusic(bundle: Bundle?): Boolean {
        return getSourceSubType(bundle) == "leica_music"
    }

    fun isVideoStyle(bundle: Bundle?): Boolean {
        return getSourceSubType(bundle) == "leica_videostyle"
    }

    fun isSoundTrack(bundle: Bundle?): Boolean {
        return getSourceSubType(bundle) == "leica_soundtrack"
    }

    /**
     * For a video-style link, "no attachment" means the music id is null or empty. For example,
     * attach {"style":{"id":"s1"}} gives a null music id, so the result is true. Any other link
     * counts as attachment-free unless it is music or soundtrack sourced.
     */
    fun isNoAttachment(bundle: Bundle?): Boolean {
        if (isVideoStyle(bundle)) {
            val musicId = getAttachMusicId(bundle)
            return musicId.isNullOrEmpty()
        }
        return !isMusic(bundle) && !isSoundTrack(bundle)
    }

    /**
     * blockingLast subscribes and blocks the calling thread until the edit executor has run.
     * startWith(false) emits false first, so the last value is the executor's result, and that
     * result is discarded. Because the observable is built with create, each call runs the
     * executor again.
     */
    @SuppressLint("CheckResult")
    fun checkEditAttach() {
        editAttachObservable?.blockingLast()
    }

    @SuppressLint("CheckResult")
    fun checkPostAttach() {
        postAttachObservable?.blockingLast()
    }

    /**
     * Both fields are set only by startDeepLink and cleared by reset.
     */
    private var editAttachObservable: Observable<Boolean>? = null
    private var postAttachObservable: Observable<Boolean>? = null

    /**
     * Returns null only when the bundle is null or has no "attach" key. Malformed JSON is caught
     * and yields a pair of two nulls. For example, {"sound_track":{"id":"7"},"style":{"id":"f2"}}
     * gives ("7", "f2").
     */
    fun parseAttach(bundle: Bundle?): Pair<String?, String?>? {
        if (bundle == null) return null
        var musicId: String? = null
        var filterId: String? = null
        try {
            val attach = bundle.getString("attach") ?: return null
            val attachJson = JSONObject(attach)
            val musicJson = attachJson.optJSONObject("music")
            if (musicJson != null) {
                musicId = musicJson.optString("id")
            }
            // Falls back to the sound track id when no music is attached
            if (musicId == null) {
                musicId = attachJson.optJSONObject("sound_track")?.optString("id")
            }
            val styleJson = attachJson.optJSONObject("style")
            if (styleJson != null) {
                filterId = styleJson.optString("id")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return musicId to filterId
    }

    /**
     * Returns null when there is no "source" key. A present source without "type" gives an empty
     * type, because optString returns an empty string for a missing key.
     */
    fun parseSource(bundle: Bundle): Pair<String?, String?>? {
        var type: String? = null
        var subType: String? = null
        try {
            val source = bundle.getString("source") ?: return null
            val sourceJson = JSONObject(source)
            type = sourceJson.optString("type")
            val extraInfo = sourceJson.optJSONObject("extraInfo")
            if (extraInfo != null) {
                subType = extraInfo.optString("subType")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return type to subType
    }

    /**
     * optString returns the JSON text of the extraInfo object, or an empty string when it is
     * absent. The result is null only for a null bundle, a missing source or malformed JSON.
     */
    fun getSourceExtraInfo(bundle: Bundle?): String? {
        try {
            if (bundle == null) return null
            val source = bundle.getString("source")
            if (source != null) {
                val sourceJson = JSONObject(source)
                return sourceJson.optString("extraInfo")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getSourceRaw(bundle: Bundle?): String? {
        try {
            if (bundle == null) return null
            return bundle.getString("source")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getSourceType(bundle: Bundle?): String? {
        if (bundle == null) {
            return null
        }
        return parseSource(bundle)?.first
    }

    fun getAttachStyleId(bundle: Bundle?): String? {
        return parseAttach(bundle)?.second
    }

    fun reset() {
        editAttachObservable = null
        postAttachObservable = null
    }

    /**
     * A fresh action list object is built on every call, so the stored observables always use
     * handlers from this call.
     */
    fun startDeepLink(context: Context, jumpBundle: Bundle, capaSession: CapaSession) {
        val actions = DeepLinkActionLists().also {
            initActions(it)
        }

        // This is only stored here; the edit executor runs when checkEditAttach subscribes.
        editAttachObservable =
            Observable.create(ObservableOnSubscribe<Boolean> { emitter: ObservableEmitter<Boolean> ->
                val result = DeepLinkExecutor(
                    context.applicationContext,
                    jumpBundle,
                    capaSession,
                    actions.editActions,
                    0
                ).execute()
                emitter.onNext(result)
                emitter.onComplete()
            }).startWith(false)

        postAttachObservable =
            Observable.create(ObservableOnSubscribe<Boolean> { emitter: ObservableEmitter<Boolean> ->
                val result = DeepLinkExecutor(
                    context.applicationContext,
                    jumpBundle,
                    capaSession,
                    actions.postActions,
                    0
                ).execute()
                emitter.onNext(result)
                emitter.onComplete()
            }).startWith(false)

        // A combined executor over the jump, edit and post lists is set up. Its onFinished
        // callback runs the jump actions again on their own and then hands navigation to
        // CapaNavigator.
        DeepLinkExecutor(
            context.applicationContext,
            jumpBundle,
            capaSession,
            actions.jumpActions + actions.editActions + actions.postActions,
            0
        ).onFinished {
            DeepLinkExecutor(
                context.applicationContext,
                jumpBundle,
                capaSession,
                actions.jumpActions,
                0
            ).execute()
            CapaNavigator.handleJumpPage(context, capaSession, jumpBundle)
        }
    }

    /**
     * Returns the matched entry, or an empty string when nothing matches.
     */
    fun resolveDeepLink(url: String): String {
        CapaLog.logDebug("CapaEntrance", "deepLink -- " + url)
        // An exact match, for example "post", is returned unchanged without being parsed.
        if (deepLinkUrlList.contains(url)) {
            return url
        } else {
            val uri = Uri.parse(url)
            var folderPath: Path? = Path.create(uri)
            if (folderPath != null) {
                if (folderPath.value().isNullOrEmpty()) return ""
                // Walks the path segments until one matches a known deep link
                while (folderPath != null) {
                    if (!folderPath!!.value().isNullOrEmpty()) {
                        if (deepLinkUrlList.contains(folderPath.value())) {
                            return folderPath.value()
                        }
                        val schemeDiscover = uri.scheme + "://" + folderPath.value()
                        if (deepLinkUrlList.contains(schemeDiscover)) {
                            return schemeDiscover
                        }
                        folderPath = folderPath.next()
                    } else {
                        // An empty segment anywhere in the walk ends the search with no match.
                        return ""
                    }
                }
            }
            return ""
        }
    }
}
