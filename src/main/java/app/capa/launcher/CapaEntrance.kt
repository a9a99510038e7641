/*
 * Routes an entry request to a note-creation page based on a deep link resolved from the bundle's
 * "key_raw_url". jump handles the draft box, the filter library and filter bundles itself, and
 * passes everything else to dispatchDeepLink. That method stops when blockPageJump is true;
 * otherwise it resets the handler, starts an unknown-type note session, stamps "source_type" on
 * the bundle and routes by link. When the AB config is off, it also sets the session source and
 * starts the "ADD_POST" analytics event after routing.
 */
package app.capa.launcher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import account.login.api.AccountManager
import app.core.analytics.event.CapaAnalytics
import app.init.CapaAbConfig
import capa.session.CapaNoteType
import capa.session.CapaSessionManager
import app.capa.filter2.FeatureFlags
import app.capa.filter2.PageSourceHelper
import app.draft.db.DraftStore
import capa.filter.entrance.CapaFilterParser
import capa.audio.publish.PostSessionManager
import ui.toast.ToastUtils
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.permission.GrantPermissionActivity
import com.lorvodex.capa.v2.framework.config.PreCapaConfigManager
import com.lorvodex.capa.v2.framework.router.CapaOldDeepLinkWarnActivity
import io.sentry.android.xingin.XYSentry
import org.jetbrains.anko.internals.AnkoInternals

object CapaEntrance {
    @JvmStatic
    fun jump(context: Context?, bundle: Bundle?, requestCode: Int) {
        if (context == null) return
        // Reads go through this non-null bundle, but the draft-box and filter-library branches
        // receive the caller's bundle, which may be null.
        val extras = bundle ?: Bundle()
        val deepLink = DeepLinkHandler.resolveDeepLink(extras.getString("key_raw_url") ?: "")

        when (deepLink) {
            "notes_draft_box",
            "xhsdiscover://draft_list" -> {
                CapaNavigator.openDraftPreview(context, bundle)
                return
            }
            "xhsdiscover://post_filter" -> {
                CapaNavigator.openFilterLib(context, bundle, requestCode)
                return
            }
            "post" -> {
                // "post" returns here only when the filter parser reports it handled the bundle;
                // otherwise it falls through and dispatchDeepLink routes it through
                // DeepLinkRouter.
                if (CapaFilterParser.handleFilterBundle(context, extras, requestCode)) {
                    return
                }
            }
        }

        dispatchDeepLink(context, deepLink, extras, requestCode)
    }

    private fun dispatchDeepLink(
        context: Context,
        deepLink: String,
        jumpBundle: Bundle,
        requestCode: Int,
    ) {
        // Checked before anything else, so a blocked jump starts no session and leaves the bundle
        // unchanged; the getter itself shows the toast.
        if (blockPageJump) return

        DeepLinkHandler.reset()
        val noteSession = CapaSessionManager.startSession(CapaNoteType.CAPA_NOTE_UNKNOWN)
        // A true value skips both the session source assignment and the analytics block after
        // routing.
        val saveEvent = CapaAbConfig.isEnabled()

        if (!saveEvent) {
            // The bundle's own "source" wins; the helper's fallback is used only when that key is
            // absent.
            noteSession.source = jumpBundle.getString("source") ?: PageSourceHelper.getSource("others")
        }

        // Written before routing so every branch sees it; post_edit_note later replaces it with
        // "re_edit", but only after startDeepLink has already run.
        jumpBundle.putString("source_type", DeepLinkHandler.getSourceType(jumpBundle) ?: "others")

        when (deepLink) {
            "xhsdiscover://post_new_note" -> {
                noteSession.jumpByDeepLink = true
                DeepLinkHandler.startDeepLink(context, jumpBundle, noteSession)
            }
            "xhsdiscover://post_draft" -> {
                // An absent "draftId" yields -1, so nothing opens; an id of 0 is still accepted.
                val draftId = jumpBundle.getLong("draftId", -1L)
                if (draftId >= 0L) {
                    openDraft(context, draftId, jumpBundle)
                }
            }
            "xhsdiscover://post_edit_note" -> {
                noteSession.jumpByDeepLink = true
                DeepLinkHandler.startDeepLink(context, jumpBundle, noteSession)
                jumpBundle.putString("source_type", "re_edit")
            }
            "post",
            "xhsdiscover://choose_push_type",
            "xhsdiscover://new_posts",
            "xhsdiscover://post_video",
            "xhsdiscover://post_note",
            "post_video_album" -> {
                noteSession.jumpByDeepLink = true
                DeepLinkRouter.dispatch(context, jumpBundle, requestCode, noteSession)
            }
            "xhsdiscover://capa_camera" -> {
                CapaNavigator.openCapture(context, jumpBundle, requestCode)
            }
            "xhsdiscover://page_capa_video_edit" -> {
                CapaNavigator.openVideoCut(
                    context,
                    jumpBundle.getString("share_video_path", ""),
                )
            }
            else -> {
                // The page type is inserted without quotes, so a page type of 3 gives
                // {"page_type":3}.
                if (PreCapaConfigManager.getPageType().length > 0) {
                    jumpBundle.putString(
                        "page",
                        "{\"page_type\":${PreCapaConfigManager.getPageType()}}",
                    )
                }
                CapaNavigator.handleJumpPage(context, noteSession, jumpBundle)
            }
        }

        // Runs after routing, so the event starts once the target page has been requested.
        if (!saveEvent) {
            CapaAnalytics.startEvent("ADD_POST")
            CapaAnalytics.setSessionId(XYSentry.getClient().sessionTracker.currentSessionId)
            CapaAnalytics.setUserId(AccountManager.getAccountInfo()?.userId ?: "")
        }

        afterDispatch(deepLink, context)
    }

    private fun openDraft(context: Any, draftId: Long, jumpBundle: Bundle): Boolean {
        // Returns false with no side effects when no draft matches the id.
        val draftSession = DraftStore.find(draftId) ?: return false
        // Defaults to -1 when the bundle carries no "draftSource".
        draftSession.postModel.draftSource = jumpBundle.getInt("draftSource", -1)
        // Overwrites any incoming "source" with the draft's stored source.
        jumpBundle.putString("source", draftSession.source)
        CapaNavigator.openDraft(context, draftSession, draftId)
        return true
    }

    private fun afterDispatch(deepLink: String, context: Context) {
    }

    // A video still being processed, or a video post still uploading, blocks opening another page.
    val blockPageJump: Boolean
        get() {
            // A session blocks on video processing alone; an in-progress post blocks only if it is
            // a video post and the same-time flag is on.
            val blockingPost = PostSessionManager.getAllSessions().any { session ->
                session.postStatus == "process_video_inprogress" ||
                    (session.postStatus == "post_status_inprogress" && session.isVideoPost() && FeatureFlags.postVideoSameTime)
            }
            return if (blockingPost) {
                ToastUtils.showNormalCenterRes(R.string.capa_post_block_jump_tips)
                true
            } else {
                false
            }
        }

    @JvmStatic
    fun startGrantPermission(context: Context?, bundle: Bundle?, requestCode: Int) {
        if (context != null) {
            context.startActivity(Intent(context, GrantPermissionActivity::class.java))
        }
    }

    const val TAG = "CapaEntrance"

    /**
     * Launches the warning activity with no extras only when run; the caller chooses when and on
     * which thread.
     */
    class OldDeepLinkWarnTask(private val activity: Context) : Runnable {
        override fun run() {
            activity.startActivity(
                AnkoInternals.createIntent(activity, CapaOldDeepLinkWarnActivity::class.java, arrayOf()),
            )
        }
    }
}
