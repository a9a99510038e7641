/*
 * Opens the video selection screen for a result inside a context obtained from CapaNavigator. When
 * the target is an Activity, that activity's own intent extras are first applied through
 * VideoEditLauncher to the current session, or to a newly started one. Fragments and other targets
 * skip that step. The page count, ratio, width, template, list flag and selection limits are then
 * passed as extras.
 */
package app.capa.launcher

import android.app.Activity
import capa.session.CapaSessionManager
import com.lorvodex.capa.lib.newcapa.selectvideo.SelectVideoActivity
import com.lorvodex.capa.lib.video.entity.VideoTemplate
import org.jetbrains.anko.internals.AnkoInternals

/** 视频选择页跳转动作。 */
class SelectVideoLauncher(
    private val target: Any?,
    private val selectVideoPageSum: Int,
    private val bundleVideoRatio: Float,
    private val bundleVideoWidth: Int,
    private val videoTemplate: VideoTemplate?,
    private val showTemplateList: Boolean,
    private val needCheckMaxCount: Boolean,
    private val maxTipSelectCount: Int,
    private val requestCode: Int
) : () -> Unit {
    override fun invoke() {
        CapaNavigator.withContext(target) { context ->
            // 启动前把来源 Activity 的 extras 写入当前会话
            (target as? Activity)?.let { activity ->
                VideoEditLauncher.applyWebViewParams(activity.intent.extras, CapaSessionManager.getOrStartSession())
            }
            // This start comes after the session update, so the session already holds the source
            // activity's extras when the screen opens.
            CapaNavigator.startForResult(target, AnkoInternals.createIntent(context, SelectVideoActivity::class.java, arrayOf(
                "select_video_page_sum" to selectVideoPageSum,
                "bundle_video_ratio" to bundleVideoRatio,
                "bundle_video_width" to bundleVideoWidth,
                "video_template" to videoTemplate,
                "show_template_list" to showTemplateList,
                "need_check_max_count" to needCheckMaxCount,
                "max_tip_select_count" to maxTipSelectCount
            )), requestCode)
        }
    }
}
