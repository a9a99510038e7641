/*
 * Opens the filter library inside a context that CapaNavigator supplies for the target. Every
 * extra from the optional bundle is copied onto the intent, which is then started for the given
 * request code.
 */
package app.capa.launcher

import android.os.Bundle
import com.lorvodex.capa.lib.newcapa.filter.view.CapaFilterLibActivity
import org.jetbrains.anko.internals.AnkoInternals

/** 滤镜库页跳转动作。 */
class FilterLibLauncher(
    private val target: Any?,
    private val extras: Bundle?,
    private val requestCode: Int
) : () -> Unit {
    override fun invoke() {
        CapaNavigator.withContext(target) { context ->
            val intent = AnkoInternals.createIntent(context, CapaFilterLibActivity::class.java, emptyArray<Pair<String, Any?>>())
            // A null bundle leaves the intent with no extras.
            extras?.let { intent.putExtras(it) }
            CapaNavigator.startForResult(target, intent, requestCode)
        }
    }
}
