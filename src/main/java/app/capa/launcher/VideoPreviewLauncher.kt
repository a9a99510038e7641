/*
 * Opens the video preview for the current session's video, starting a session first if none
 * exists. The intent goes to CapaNavigator with request code -1.
 */
package app.capa.launcher

import android.content.Context
import capa.session.CapaSessionManager
import com.lorvodex.android.brirerex.ui.VideoPreviewActivity
import media.capture.VideoIntents
import org.jetbrains.anko.internals.AnkoInternals

/** 视频预览页跳转动作。 */
class VideoPreviewLauncher(private val target: Any?) : (Context) -> Unit {
    override fun invoke(context: Context) {
        // The preview plays the session's video, passed as its video path.
        val intent = AnkoInternals.createIntent(context, VideoPreviewActivity::class.java, emptyArray<Pair<String, Any?>>())
        // If the post model has no video info or no path, an empty string is stored as the path.
        VideoIntents.putVideoPath(intent, CapaSessionManager.getOrStartSession().postModel.videoInfo?.videoPath.orEmpty())
        CapaNavigator.startForResult(target, intent, -1)
    }
}
