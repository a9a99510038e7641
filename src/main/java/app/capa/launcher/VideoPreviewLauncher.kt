package app.capa.launcher

import android.content.Context
import com.lorvodex.android.brirerex.ui.VideoPreviewActivity
import org.jetbrains.anko.internals.AnkoInternals

/** 视频预览页跳转动作。 */
class VideoPreviewLauncher(private val target: Any?) : (Context) -> Unit {
    override fun invoke(context: Context) {
        // Passes no extras, so the preview page must get its data elsewhere.
        val intent = AnkoInternals.createIntent(context, VideoPreviewActivity::class.java, emptyArray<Pair<String, Any?>>())
        // -1 starts the page without expecting a result.
        CapaNavigator.startForResult(target, intent, -1)
    }
}
