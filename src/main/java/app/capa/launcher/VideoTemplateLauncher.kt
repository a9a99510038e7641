/*
 * Opens the video template screen with no extras for the given context and passes it to
 * CapaNavigator with request code 0.
 */
package app.capa.launcher

import android.content.Context
import com.lorvodex.capa.top.feat.template.CapaVideoTemplateActivity
import org.jetbrains.anko.internals.AnkoInternals

/** 视频模板页跳转动作。 */
class VideoTemplateLauncher(
    private val target: Any?
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        val intent = AnkoInternals.createIntent(context, CapaVideoTemplateActivity::class.java, emptyArray<Pair<String, Any?>>())
        CapaNavigator.startForResult(target, intent, 0)
    }
}
