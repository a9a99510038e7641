/*
 * Turns a deep-link intent into either tab and category events on injected subjects or a router
 * navigation. onAttach sends the host activity's starting intent down the same path that
 * onNewIntent uses for later intents. The subjects and activity must be injected before onAttach
 * runs, since the first routing pass reads them at once.
 */
package app.deeplink.di

import android.content.Intent
import android.os.Bundle
import app.base.HostActivity
import app.core.controller.Presenter
import app.core.controller.Controller
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.top.router.pages.NoteDetailPage
import com.lorvodex.top.router.pages.toBundle
import index.tab.guide.model.TabBarItem
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Named

class RouterController : Controller<Presenter, RouterController, RouterPresenter>() {

    @Inject
    lateinit var changeTabEvent: Subject<TabBarItem>

    @Inject
    @Named("changCategoryEvent")
    lateinit var changeCategoryEvent: Subject<String>

    @Inject
    lateinit var activity: HostActivity


    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        onNewIntent(activity.intent)
    }

    override fun onNewIntent(intent: Intent) {
        // The URL is read from the intent data first, with the "key_raw_url" extra as fallback; if
        // neither is present, nothing is routed.
        val rawUrl = intent.data?.toString() ?: intent.getStringExtra("key_raw_url")
        if (rawUrl == null) return
        // Branches are prefix matches tried top to bottom, so the first prefix that fits wins.
        when {
            rawUrl.startsWith("redtop://follow_feed") -> {
                changeTabEvent.onNext(TabBarItem.HOME)
                changeCategoryEvent.onNext("FOLLOW")
            }
            rawUrl.startsWith("redtop://chat_list") -> changeTabEvent.onNext(TabBarItem.MESSAGE)
            rawUrl.startsWith("redtop://home") -> {
                // A blank or missing noteId skips the detail page; noteType falls back to "video"
                // when absent.
                val noteId = intent.getStringExtra("noteId") ?: ""
                val noteType = intent.getStringExtra("noteType") ?: "video"
                if (noteId.isNotBlank()) {
                    val page = NoteDetailPage(
                        noteId = noteId,
                        source = intent.getStringExtra("source") ?: "",
                        noteType = noteType
                    )
                    Routers.build(page.url).with(page.toBundle()).open(activity)
                    // Returning here keeps a note link from also switching tabs.
                    return
                }
                val tab = intent.getStringExtra("tab") ?: "home"
                val category = intent.getStringExtra("category")
                // Any tab value other than "profile" or "knowledge", including a missing one,
                // selects HOME; for example "settings" gives HOME.
                val tabItem = when (tab) {
                    "profile" -> TabBarItem.PROFILE
                    "knowledge" -> TabBarItem.KNOWLEDGE
                    else -> TabBarItem.HOME
                }
                changeTabEvent.onNext(tabItem)
                // A category is only emitted when the extra is present, so the current category is
                // otherwise left as is.
                if (category != null) {
                    changeCategoryEvent.onNext(category)
                }
            }
            else -> Routers.build(rawUrl).open(activity)
        }
    }

}
