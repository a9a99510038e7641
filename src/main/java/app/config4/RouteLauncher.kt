package app.config4

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import account.login.api.AccountManager
import app.capa.launcher.CapaEntrance
import app.capa.launcher.CapaNavigator
import app.page.bundle.PageRoutes
import com.lorvodex.android.xhscomm.router.Routers

/**
 * Opens the screens that the router's links name (RouterMapping_*): each link's extras go to the
 * screen, started for a result when a request code (0 or more) is given. Screens are named by
 * class, so this table does not depend on every screen's code.
 */
object RouteLauncher {

    /** redtop://home: the index (home) screen. */
    @JvmStatic
    fun openHome(context: Context, args: Bundle, requestCode: Int) =
        open(context, "com.telnono.index.IndexActivity", args, requestCode)

    /** redtop://welcome: the login screen's welcome page. */
    @JvmStatic
    fun openWelcome(context: Context, args: Bundle, requestCode: Int) =
        open(context, "com.lorvodex.login.LoginActivity", args, requestCode)

    /** redtop://follow_feed: home's follow feed (the index screen switches to it by the link). */
    @JvmStatic
    fun openFollowFeed(context: Context, args: Bundle, requestCode: Int) =
        open(context, INDEX, args, requestCode)

    /** redtop://chat_list: the index screen's message tab (switched to by the link). */
    @JvmStatic
    fun openChatList(context: Context, args: Bundle, requestCode: Int) =
        open(context, INDEX, args, requestCode)

    /** redtop://me: the signed-in user's own profile. */
    @JvmStatic
    fun openProfile(context: Context, args: Bundle, requestCode: Int) {
        if (args.getString("userId").isNullOrEmpty()) {
            args.putString("userId", AccountManager.getAccountInfo()?.userId ?: "")
        }
        open(context, PROFILE, args, requestCode)
    }

    /** redtop://profile: a user's profile ("userId", "source"). */
    @JvmStatic
    fun openProfileDirect(context: Context, args: Bundle, requestCode: Int) =
        open(context, PROFILE, args, requestCode)

    /** redtop://edit_profile: the own profile's editor ("isBrandAccount"). */
    @JvmStatic
    fun openEditProfile(context: Context, args: Bundle, requestCode: Int) =
        open(context, "com.lorvodex.top.profile.edit.EditProfileNewActivity", args.booleanArg("isBrandAccount"), requestCode)

    /** redtop://note_detail: a note ("noteId", "noteType", "source"). */
    @JvmStatic
    fun openNoteDetail(context: Context, args: Bundle, requestCode: Int) =
        open(context, NOTE_DETAIL, args, requestCode)

    /** redtop://image_note: a note shown as images (note type "normal"). */
    @JvmStatic
    fun openImageNote(context: Context, args: Bundle, requestCode: Int) {
        if (args.getString("noteType").isNullOrEmpty()) {
            args.putString("noteType", "normal")
        }
        open(context, NOTE_DETAIL, args, requestCode)
    }

    /** redtop://video_feed: a note in the video feed. */
    @JvmStatic
    fun openVideoFeed(context: Context, args: Bundle, requestCode: Int) =
        open(context, NOTE_DETAIL, args, requestCode)

    /** redtop://r10_comment: the comment input ("note_id", "comment_id", "note_comment_count", ...). */
    @JvmStatic
    fun openR10Comment(context: Context, args: Bundle, requestCode: Int) =
        open(
            context, "com.lorvodex.top.input.comment.R10CommentActivity",
            args.longArg("note_comment_count").booleanArg("is_need_hide_at"), requestCode
        )

    /** redtop://report: the report form ("data", "uuid"). */
    @JvmStatic
    fun openReport(context: Context, args: Bundle, requestCode: Int) =
        open(context, "com.lorvodex.top.report.activity.ReportDetailActivity", args, requestCode)

    /** redtop://search: the global search. */
    @JvmStatic
    fun openSearch(context: Context, args: Bundle, requestCode: Int) =
        open(context, "com.lorvodex.top.search.GlobalSearchActivity", args, requestCode)

    /** redtop://knowledge_detail: a knowledge page ("pageType", "pageId"). */
    @JvmStatic
    fun openKnowledgeDetail(context: Context, args: Bundle, requestCode: Int) =
        open(context, "com.lorvodex.top.knowledge.detail.KnowledgeDetailActivity", args, requestCode)

    /** redtop://knowledge_search: search inside the knowledge pages. */
    @JvmStatic
    fun openKnowledgeSearch(context: Context, args: Bundle, requestCode: Int) =
        open(context, "com.lorvodex.top.knowledge.search.KnowledgeSearchActivity", args, requestCode)

    /** redtop://knowledge_category: a knowledge category's tabs ("categoryId", "tabId"). */
    @JvmStatic
    fun openKnowledgeCategory(context: Context, args: Bundle, requestCode: Int) =
        open(context, "com.lorvodex.top.knowledge.category.KnowledgeCategoryActivity", args, requestCode)

    /** redtop://message: the message centre. */
    @JvmStatic
    fun openMessage(context: Context, args: Bundle, requestCode: Int) =
        open(context, "com.telnono.message.MessageActivity", args, requestCode)

    /** redtop://chat: a chat with a user ("userId", "userName"). */
    @JvmStatic
    fun openChat(context: Context, args: Bundle, requestCode: Int) =
        open(context, "com.telnono.message.im.ChatActivity", args, requestCode)

    /** redtop://settings: the settings list. */
    @JvmStatic
    fun openSettings(context: Context, args: Bundle, requestCode: Int) =
        open(context, "com.lorvodex.top.settings.SettingsActivity", args, requestCode)

    /** redtop://privacy_setting: the privacy switches. */
    @JvmStatic
    fun openPrivacySetting(context: Context, args: Bundle, requestCode: Int) =
        open(context, "com.lorvodex.top.settings.secret.SecretActivity", args, requestCode)

    /** redtop://develop: the developer settings. */
    @JvmStatic
    fun openDevelop(context: Context, args: Bundle, requestCode: Int) =
        open(context, "com.lorvodex.top.debug.DevelopActivity", args, requestCode)

    /** redtop://auto_update: the upgrade prompt ("source", "contenttext"). */
    @JvmStatic
    fun openAutoUpdate(context: Context, args: Bundle, requestCode: Int) =
        open(context, "com.lorvodex.top.update.UpdateDialogActivity", args, requestCode)

    /** redtop://force_update: the forced update dialog ("dialogBean"). */
    @JvmStatic
    fun openForceUpdate(context: Context, args: Bundle, requestCode: Int) =
        open(context, "com.lorvodex.top.net.ForceUpdateDialogActivity", args, requestCode)

    /** redtop://webview, http(s) links: the in-app browser, which loads the link of "key_raw_url". */
    @JvmStatic
    fun openWebView(context: Context, args: Bundle, requestCode: Int) =
        open(context, "com.lorvodex.top.webview.WebViewActivity", args, requestCode)

    /** redtop://capa_entrance: the creation entrance. */
    @JvmStatic
    fun openCapaEntrance(context: Context, args: Bundle, requestCode: Int) =
        open(context, "com.lorvodex.capa.top.feat.entrance.CapaEntranceActivity", args, requestCode)

    /** redtop://capa_album: the creation suite's album, through the permission screen (the entrance on its album, camera type 0). */
    @JvmStatic
    fun openCapaAlbum(context: Context, args: Bundle, requestCode: Int) {
        args.putString("camera_type", "0")
        CapaNavigator.openWithPermission(context, args, requestCode)
    }

    /**
     * redtop://post_new_note: a new note. The creation suite's link steps (CapaEntrance, which knows the link by its
     * own name) read the link's extras and hand on to the permission screen, as home's post button does.
     */
    @JvmStatic
    fun openPostNewNote(context: Context, args: Bundle, requestCode: Int) {
        args.putString(Routers.KEY_RAW_URL, PageRoutes.CAPA_NOTE_POST)
        CapaEntrance.jump(context, args, requestCode)
    }

    /** redtop://check_capa_permission: the creation suite's permission screen, which reads the link's "postMode" and "source". */
    @JvmStatic
    fun openCheckCapaPermission(context: Context, args: Bundle, requestCode: Int) =
        open(context, "com.lorvodex.capa.lib.permission.GrantPermissionActivity", args, requestCode)

    private const val INDEX = "com.telnono.index.IndexActivity"
    private const val PROFILE = "com.lorvodex.top.profile.ProfileActivity"
    private const val NOTE_DETAIL = "com.telnono.notedetail.v2.NoteDetailActivity"

    /** A link's parameters are text: the ones a screen reads as a number or a flag are turned into one. */
    private fun Bundle.longArg(key: String) = apply { (get(key) as? String)?.toLongOrNull()?.let { putLong(key, it) } }

    private fun Bundle.booleanArg(key: String) = apply { (get(key) as? String)?.let { putBoolean(key, it.toBoolean()) } }

    internal fun open(context: Context, activityClass: String, args: Bundle, requestCode: Int) {
        val intent = Intent().setClassName(context, activityClass).putExtras(args)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        if (requestCode >= 0 && context is Activity) {
            context.startActivityForResult(intent, requestCode)
        } else {
            context.startActivity(intent)
        }
    }
}
