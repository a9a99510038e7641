/*
 * Routes callers to the capture, editing, publishing, draft and permission screens. Most entries
 * pass the caller through withContext, which turns a Fragment, Activity or Context into a Context
 * and skips the call when page jumps are blocked or no Context comes out. The entry then either
 * builds an Intent with anko's intentFor or hands the work to a launcher object. Built intents go
 * to startIntentSafely, which queues an ActivityStartRunnable on DelayedExecutor with the original
 * caller object and request code. The video entries first set up the shared CapaSessionManager
 * session and attach the EditableVideo to its postModel, so that state exists before the screen
 * starts. openDraft and handleJumpPage choose the destination from a CapaSession's pageId or from
 * a JSON page_type.
 */
package app.capa.launcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import app.draft.db.DraftStore
import app.entities2.page.PageType
import app.util2.permission.PermissionHelper
import capa.album.SelectItem
import capa.album.model.AlbumItem2
import capa.audio.publish.PostSessionManager
import capa.media.types.AlbumSource
import capa.session.CapaNoteType
import capa.session.CapaSession
import capa.session.CapaSessionManager
import com.google.gson.JsonParser
import com.lorvodex.capa.lib.newcapa.selectvideo.VideoCutActivity
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.permission.GrantPermissionActivity
import com.lorvodex.capa.lib.video.entity.VideoTemplate
import com.lorvodex.capa.top.feat.capture.CaptureActivity
import com.lorvodex.capa.top.feat.entrance.CapaEntranceActivity
import com.lorvodex.capa.top.feat.template.resource.CapaTemplateProgressActivity
import com.lorvodex.capa.v2.feature.post.ui.cover.CapaVideoCoverActivity
import com.lorvodex.capa.v2.feature.post.v2.CapaPostNoteActivityV2
import com.lorvodex.capa.v2.feature.videocover.edit.CoverEditActivity
import com.lorvodex.capa.v2.feature.videoedit.VideoEditActivityV3
import com.lorvodex.capa.v2.feature.videoedit.modules.timecrop.CropVideoTimeActivity
import com.lorvodex.capa.v2.feature.videotemplate.crop.VideoTemplateCropActivity
import org.jetbrains.anko.intentFor
import ui.toast.ToastUtils
import xy.utils.device.DelayedExecutor

/**
 * Capa 模块页面跳转入口：统一把调用方（Activity / Fragment / Context）解析成 Context 后再启动目标页面。
 */
object CapaNavigator {

    /**
     * Extra key under which openVideoEdit passes canGoBack to VideoEditActivityV3.
     */
    const val PARAM_CAN_BACK = "can_back"

    /**
     * 打开草稿：未传 session 时按 draftId 读取草稿。
     *
     * 旧版本（versionCode < 6340000）的草稿先走升级提示，其余直接恢复 session 并跳转。
     */
    fun openDraft(
        asContext: Any?,
        draftSession: CapaSession? = null,
        draftId: Long
    ) {
        // A null caller returns before the draft store is read. A given draftSession wins over
        // draftId, and if DraftStore also finds nothing the call ends silently. For example, a
        // video draft with versionCode 6300000 is below 6340000 and goes to the upgrade dialog
        // instead of routeSession.
        if (asContext == null) return

        // 1. 取 session 或草稿
        val resolved = draftSession ?: DraftStore.getDraftSession(draftId) ?: return

        // 2. 判是否视频草稿且版本过期
        if (resolved.isVideoNote() && resolved.versionCode < 6340000) {
            // 版本过期的视频草稿：走升级 dialog，不直跳 videoEdit
            withContext(asContext, DraftUpdateDialogLauncher(resolved, asContext))
        } else {
            // 3. 放行：恢复 session + 跳对应编辑页
            routeSession(asContext, resolved)
        }
    }

    /**
     * 发布笔记页（CapaPostNoteActivityV2）
     */
    @JvmStatic
    fun openPostNote(
        asContext: Any?,
        requestCode: Int = -1,
        noteType: String? = null,
        editNoteId: String? = null
    ) {
        // Delegates with editableVideo null; the target intent carries no extras either way.
        openPostNoteWithVideo(asContext, requestCode, noteType, null)
    }

    /**
     * 发布笔记页（CapaPostNoteActivityV2），noteType 与 editableVideo 不参与跳转
     */
    @JvmStatic
    fun openPostNoteWithVideo(
        asContext: Any?,
        requestCode: Int = -1,
        noteType: String? = null,
        editableVideo: EditableVideo? = null
    ) {
        // The block runs only when withContext resolves a Context. The Context builds the Intent,
        // but the original caller object is what goes to startIntentSafely.
        withContext(asContext) {
            val intent = it.intentFor<CapaPostNoteActivityV2>()
            startIntentSafely(asContext, intent, requestCode)
        }
    }

    /**
     * 入口三：视频封面编辑器
     */
    @JvmStatic
    fun openVideoCover(
        asContext: Any,
        aspectRatio: Float,
        requestCode: Int = -1
    ) {
        withContext(asContext) {
            // The aspect ratio travels as a Float extra under "video_aspect_ratio".
            val intent = it.intentFor<CapaVideoCoverActivity>("video_aspect_ratio" to aspectRatio)
            startIntentSafely(asContext, intent, requestCode)
        }
    }

    /**
     * 封面编辑页（CoverEditActivity）
     */
    @JvmStatic
    fun openCoverEdit(
        asContext: Any,
        pageStatue: Int,
        requestCode: Int = -1
    ) {
        withContext(asContext) {
            // pageStatue is sent under the "tag_recompile" key.
            val intent = it.intentFor<CoverEditActivity>("tag_recompile" to pageStatue)
            startIntentSafely(asContext, intent, requestCode)
        }
    }

    /**
     * 视频预览
     */
    fun openFallbackPage(asContext: Any) {
        // VideoPreviewLauncher is the action withContext runs with the resolved Context.
        withContext(asContext, VideoPreviewLauncher(asContext))
    }

    /**
     * 入口七：视频选择器
     */
    fun openVideoPicker(
        asContext: Any?,
        selectVideoSum: Int,
        videoRatio: Float,
        videoWidth: Int,
        requestCode: Int = -1,
        videoTemplate: VideoTemplate? = null,
        showSelectList: Boolean = false,
        needCheckMaxCount: Boolean = true,
        maxTipCount: Int = -1,
        isWaterColorMode: Boolean = false,
        isLocalStickerMode: Boolean = false,
        isEmotionMode: Boolean = false,
        isDebugMode: Boolean = false
    ) {
        // Returns with no permission request for a null caller. The launcher object is built now,
        // but it runs only if the storage permission is granted; on denial nothing happens.
        // isWaterColorMode, isLocalStickerMode, isEmotionMode and isDebugMode are not handed to
        // it.
        if (asContext == null) return

        // 检查存储权限，授予后启动选择器
        requestStoragePermission(
            asContext = asContext,
            onDenied = null,
            onGranted = SelectVideoLauncher(
                asContext,
                selectVideoSum,
                videoRatio,
                videoWidth,
                videoTemplate,
                showSelectList,
                needCheckMaxCount,
                maxTipCount,
                requestCode
            )
        )
    }

    /**
     * 入口八：模板进度页
     */
    @JvmStatic
    @JvmOverloads
    fun openTemplateProgress(
        acContext: Any,
        curTemplate: VideoTemplate,
        selectItem: SelectItem
    ) {
        // Both the template and the selection go in as extras, and the request code is fixed at
        // -1.
        withContext(acContext) {
            val intent = it.intentFor<CapaTemplateProgressActivity>(
                "VideoTemplate" to curTemplate,
                "SelectFileList" to selectItem
            )
            startIntentSafely(acContext, intent, -1)
        }
    }

    /**
     * 入口九：视频裁剪页（VideoCutActivity）
     * 当前 note type 不符时先按 noteType 开启 session
     */
    @JvmStatic
    fun openVideoCut(
        asContext: Any,
        videoBeanJson: String,
        noteType: CapaNoteType = CapaNoteType.CAPA_NOTE_VIDEO
    ) {
        // 1. 检查 note type
        if (!CapaSessionManager.matchesOrSetNoteType(noteType)) {
            // Runs when matchesOrSetNoteType reports false, so VideoCutActivity opens with a
            // session of the requested type. The session is set up before withContext, so it
            // changes even when the jump is blocked.
            CapaSessionManager.startSession(noteType)
        }

        // 2. 启动视频裁剪
        withContext(asContext) {
            val intent = it.intentFor<VideoCutActivity>("video_info_param" to videoBeanJson)
            startIntentSafely(asContext, intent, -1)
        }
    }

    /**
     * 入口十：视频编辑器（VideoEditActivityV3）
     */
    @JvmStatic
    @JvmOverloads
    fun openVideoEdit(
        asContext: Any,
        video: EditableVideo?,
        requestCode: Int = -1,
        canGoBack: Boolean = true
    ) {
        // A null video returns before the session is touched.
        if (video == null) return

        withContext(asContext) {
            // A current session of either video or long-video type is kept; any other type
            // triggers startVideoSession() first.
            if (!CapaSessionManager.matchesOrSetNoteType(CapaNoteType.CAPA_NOTE_VIDEO) &&
                !CapaSessionManager.matchesOrSetNoteType(CapaNoteType.CAPA_NOTE_LONG_VIDEO)
            ) {
                CapaSessionManager.startVideoSession()
            }
            // Whichever session is current after the check is passed to startVideoSession and gets
            // the video. This must happen before the activity starts, because the video reaches
            // VideoEditActivityV3 only through the session, not through the Intent.
            val videoSession = CapaSessionManager.getOrStartSession()
            CapaSessionManager.startVideoSession(videoSession)
            videoSession.postModel.editableVideo = video
            // Called after the video is attached to the session and before the intent is built.
            DeepLinkHandler.checkEditAttach()

            // canGoBack defaults to true, so callers that omit it send can_back=true.
            val intent = it.intentFor<VideoEditActivityV3>(PARAM_CAN_BACK to canGoBack)
            startIntentSafely(asContext, intent, requestCode)
        }
    }

    /**
     * 入口十二：模板视频裁剪（VideoTemplateCropActivity）
     */
    @JvmStatic
    @JvmOverloads
    fun openTemplateCrop(
        asContext: Any,
        requestCode: Int = -1
    ) {
        withContext(asContext) {
            val intent = it.intentFor<VideoTemplateCropActivity>()
            startIntentSafely(asContext, intent, requestCode)
        }
    }

    /**
     * 把调用方解析成 Context 后执行 action；被拦截或解析不出 Context 时不执行
     */
    @Suppress("DEPRECATION")
    fun withContext(asContext: Any?, action: (Context) -> Unit) {
        // Checked first, so while blockPageJump is set, every withContext-based entry and launcher
        // object does nothing.
        if (CapaEntrance.blockPageJump) return

        // A support Fragment yields its context and a platform Fragment its activity; either can
        // be null when detached. A null result or any other type ends the call without running the
        // action.
        val asCtx = when (asContext) {
            is Fragment -> asContext.context
            is android.app.Fragment -> asContext.activity
            is Activity -> asContext
            is Context -> asContext
            else -> null
        } ?: return

        action(asCtx)
    }

    /**
     * 内部：恢复草稿 session + 按 pageId 跳对应页面
     */
    internal fun routeSession(asContext: Any, session: CapaSession) {
        // 1. 标记、恢复
        session.snapshot = false
        // snapshot is cleared first, then the same session is restored into both
        // CapaSessionManager and PostSessionManager before any jump.
        CapaSessionManager.restoreSession(session)
        PostSessionManager.updateSession(session)

        // 2. 按 pageId 跳
        if (session.pageId == PageType.PAGE_VIDEO_EDIT.ordinal) {
            // The flag is set on the session's own video object, so the editor sees fromPostPage =
            // true. A draft on the edit page without a video stops in openVideoEdit with no jump.
            val video = session.postModel.editableVideo
            video?.fromPostPage = true  // 标记来自发布页
            openVideoEdit(asContext, session.postModel.editableVideo)
        } else {
            // Any pageId other than PAGE_VIDEO_EDIT opens the publish page with the default
            // request code.
            openPostNote(asContext)
        }
    }

    /**
     * 内部：申请存储权限，授予后执行 onGranted
     */
    private fun requestStoragePermission(
        asContext: Any,
        onDenied: (() -> Unit)? = null,
        onGranted: () -> Unit
    ) {
        // 1. 存储权限 (WRITE_EXTERNAL_STORAGE)
        val permissions = arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // 2. 使用权限工具类请求权限
        PermissionHelper.requestPermissions(
            asContext,
            permissions,
            onGranted,
            onDenied ?: {}
        )
    }

    /**
     * 交给 ActivityStartRunnable 启动页面
     */
    internal fun startIntentSafely(asContext: Any?, intent: Intent, requestCode: Int) {
        // The start is deferred through DelayedExecutor, so this returns before the activity
        // launches; callers that want no result pass -1.
        DelayedExecutor.execute(ActivityStartRunnable(asContext, intent, requestCode))
    }

    /**
     * Same behaviour as startIntentSafely under a second name.
     */
    internal fun startForResult(asContext: Any?, intent: Intent, requestCode: Int) =
        startIntentSafely(asContext, intent, requestCode)

    /**
     * 草稿已升级：恢复 session 并跳对应编辑页
     */
    internal fun onDraftUpdate(asContext: Any?, session: CapaSession) {
        // Entry point after a draft upgrade; a null caller drops the routing.
        if (asContext != null) routeSession(asContext, session)
    }

    /**
     * 从 Bundle 读 key_raw_url，放到 intent.data
     */
    internal fun applyRawUrl(intent: Intent, bundle: Bundle) {
        // A missing or empty key_raw_url leaves intent.data unchanged; otherwise the string is
        // parsed into a Uri.
        if (!TextUtils.isEmpty(bundle.getString("key_raw_url"))) {
            intent.data = Uri.parse(bundle.getString("key_raw_url"))
        }
    }

    /**
     * 视频时长裁剪页（CropVideoTimeActivity）
     */
    @JvmStatic
    @JvmOverloads
    fun openCropVideoTime(asContext: Any, video: EditableVideo?) {
        // Unlike openVideoEdit, only CAPA_NOTE_VIDEO counts as a match here, so a long-video
        // session also triggers startVideoSession() before the video is attached.
        if (video == null) return
        withContext(asContext) {
            // Same session setup order as openVideoEdit: check type, take the current session,
            // mark it video, then attach the video.
            if (!CapaSessionManager.matchesOrSetNoteType(CapaNoteType.CAPA_NOTE_VIDEO)) {
                CapaSessionManager.startVideoSession()
            }
            val videoSession = CapaSessionManager.getOrStartSession()
            CapaSessionManager.startVideoSession(videoSession)
            videoSession.postModel.editableVideo = video
            DeepLinkHandler.checkEditAttach()
            val intent = it.intentFor<CropVideoTimeActivity>()
            startIntentSafely(asContext, intent, -1)
        }
    }

    /**
     * 相册预览入口，albumList 不参与跳转
     */
    fun openAlbumPicker(
        asContext: Any,
        index: Int,
        onlyShowSelect: Boolean = false,
        requestCode: Int = -1,
        showSelectBtn: Boolean = true,
        onlyCanOneSelect: Boolean = false,
        videoTemplate: VideoTemplate? = null,
        albumList: List<AlbumItem2>,
        albumSource: AlbumSource = AlbumSource.COMMON_ALBUM,
        showOneClick: Boolean = true
    ) {
        // The launcher gets every argument except albumList, along with the original caller and
        // request code.
        withContext(
            asContext,
            AlbumPreviewLauncher(
                index,
                onlyShowSelect,
                showSelectBtn,
                onlyCanOneSelect,
                videoTemplate,
                albumSource,
                showOneClick,
                asContext,
                requestCode
            )
        )
    }

    /**
     * 权限授予页（GrantPermissionActivity）
     */
    @JvmStatic
    fun openGrantPermission(asContext: Any?, bundle: Bundle?, requestCode: Int = -1) {
        withContext(asContext) {
            val intent = it.intentFor<GrantPermissionActivity>()
            // With a null bundle the intent is started with no extras.
            if (bundle != null) intent.putExtras(bundle)
            startIntentSafely(asContext, intent, requestCode)
        }
    }

    /**
     * 拍摄页（CaptureActivity）
     */
    @JvmStatic
    fun openCapture(context: Context, bundle: Bundle, requestCode: Int) {
        // Does not go through withContext, so blockPageJump does not stop this start.
        val intent = context.intentFor<CaptureActivity>()
        intent.putExtras(bundle)
        startIntentSafely(context, intent, requestCode)
    }

    /**
     * 滤镜库入口
     */
    fun openFilterLib(context: Any, bundle: Bundle?, requestCode: Int = -1) {
        // Invoked immediately rather than through withContext, so the block flag is not checked
        // here.
        FilterLibLauncher(context, bundle, requestCode)()
    }

    /**
     * 经权限申请后打开 capa 入口
     */
    @JvmStatic
    fun openWithPermission(asContext: Any, bundle: Bundle?, requestCode: Int = -1) {
        // Also invoked directly; PermissionRequestAction receives the bundle that handleJumpPage
        // has just filled.
        PermissionRequestAction(asContext, bundle, requestCode)()
    }

    /**
     * 视频模板入口
     */
    fun openVideoTemplate(asContext: Any) {
        withContext(asContext, VideoTemplateLauncher(asContext))
    }

    /**
     * 草稿列表入口
     */
    fun openDraftPreview(asContext: Any, bundle: Bundle?) {
        withContext(asContext, DraftListLauncher(asContext, bundle))
    }

    /**
     * 入口页（CapaEntranceActivity），带 bundle
     */
    @JvmStatic
    fun openEntrance(context: Context, bundle: Bundle, requestCode: Int) {
        val intent = context.intentFor<CapaEntranceActivity>()
        intent.putExtras(bundle)
        startIntentSafely(context, intent, requestCode)
    }

    /**
     * 入口页（CapaEntranceActivity）
     */
    @JvmStatic
    fun openEntranceForResult(asContext: Any?, requestCode: Int = -1) {
        withContext(asContext) {
            val intent = it.intentFor<CapaEntranceActivity>()
            startIntentSafely(asContext, intent, requestCode)
        }
    }

    /**
     * 按 jumpBundle 中 page 的 page_type 决定跳转页面；无法识别时按 invalid 打开入口
     */
    fun handleJumpPage(
        context: Context,
        session: CapaSession,
        jumpBundle: Bundle
    ) {
        // 1. 从 page 抽 page_type 字串
        var pageType = ""
        // pageType stays empty when "page" is missing, fails to parse, is not a JSON object or has
        // no string page_type; the parse error is swallowed.
        val page = jumpBundle.getString("page", "")
        try {
            val json = JsonParser().parse(page)
            if (json.isJsonObject) {
                // For example, {"page_type":"take_photo"} sets pageType to "take_photo", which
                // later writes camera_type "1".
                json.asJsonObject?.get("page_type")?.asString?.let { pageType = it }
            }
        } catch (e: Exception) {
            // 解析失败按无效页面处理
        }

        // 2. 按 page_type 跳
        when (pageType) {
            "video_edit" -> {
                // Uses the manager's current session, not the session parameter. A session without
                // a video makes openVideoEdit return with no jump.
                openVideoEdit(context, CapaSessionManager.getOrStartSession().postModel.editableVideo)
                return
            }
            "albums" -> {
                // The camera_type codes are "0" for albums, "1" for take_photo, "2" for
                // take_video, "3" for alpha and "4" for video_theme; photo_edit returns without
                // any jump.
                jumpBundle.putString("camera_type", "0")
                openWithPermission(context, jumpBundle)
                return
            }
            "take_photo" -> {
                jumpBundle.putString("camera_type", "1")
                openWithPermission(context, jumpBundle)
                return
            }
            "take_video" -> {
                jumpBundle.putString("camera_type", "2")
                openWithPermission(context, jumpBundle)
                return
            }
            "photo_edit" -> return
            "alpha" -> {
                jumpBundle.putString("camera_type", "3")
                openWithPermission(context, jumpBundle)
                return
            }
            "video_theme" -> {
                jumpBundle.putString("camera_type", "4")
                openWithPermission(context, jumpBundle)
                return
            }
            "video_publish" -> {
                // Publishing needs a local video or a note from the server. Without either, the
                // albums entry opens with camera_type "0" and the load-failure toast is shown.
                if (session.postModel.editableVideo == null && !session.postModel.isFromServer) {
                    jumpBundle.putString("camera_type", "0")
                    openWithPermission(context, jumpBundle)
                    ToastUtils.show(com.lorvodex.capa.lib.R.string.capa_to_post_load_video_failed)
                    return
                }
                // The note type is written on the passed session before the publish page opens.
                session.postModel.noteType = CapaNoteType.CAPA_NOTE_VIDEO
                openPostNote(context)
                return
            }
        }
        // Reached for an empty or unrecognised page_type: the entrance opens like albums, but with
        // camera_type_str "invalid".
        jumpBundle.putString("camera_type", "0")
        jumpBundle.putString("camera_type_str", "invalid")
        openWithPermission(context, jumpBundle)
    }
}
