/*
 * Opens the draft list, forwarding only the "source" string from the optional extras bundle, and
 * starts it through CapaNavigator with request code -1.
 */
package app.capa.launcher

import android.content.Context
import android.os.Bundle
import com.lorvodex.capa.lib.post.draft.DraftListActivity
import org.jetbrains.anko.internals.AnkoInternals

/** 草稿列表跳转动作。 */
class DraftListLauncher(
    private val target: Any?,
    private val extras: Bundle?
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        // With no bundle, or no source key in it, this extra is null.
        val intent = AnkoInternals.createIntent(context, DraftListActivity::class.java, arrayOf(
            "source" to extras?.getString("source")
        ))
        CapaNavigator.startForResult(target, intent, -1)
    }
}
