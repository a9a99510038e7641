package app.deeplink.di

import android.app.Activity
import android.content.Intent
import app.base.HostActivity
import app.lifecycle.AlbumHostActivity
import com.lorvodex.android.xhscomm.router.Routers
import index.tab.guide.model.TabBarItem
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Deep links into the home tabs: a link opens the index screen through the router, and the
 * screen's deep-link controller (made by RouterFeature, as the index screen makes it) switches to
 * the link's tab or opens the note it names.
 */
@RunWith(RobolectricTestRunner::class)
class RouterControllerTest {

    private val tabs = mutableListOf<TabBarItem>()
    private val categories = mutableListOf<String>()

    /** The index screen's intent for [link], as the router starts it. */
    private fun indexIntentFor(link: String): Intent {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(Routers.build(link).open(from))
        val intent = shadowOf(from).nextStartedActivity
        assertEquals("com.telnono.index.IndexActivity", intent.component!!.className)
        return intent
    }

    /** Attaches the deep-link controller to a host started with [intent]; returns the host. */
    private fun attach(intent: Intent): HostActivity {
        val host = Robolectric.buildActivity(AlbumHostActivity::class.java, Intent(intent).setClass(RuntimeEnvironment.getApplication(), AlbumHostActivity::class.java)).setup().get()
        val tabEvents = PublishSubject.create<TabBarItem>().also { it.subscribe { tab -> tabs += tab } }
        val categoryEvents = PublishSubject.create<String>().also { it.subscribe { c -> categories += c } }
        RouterFeature(object : RouterFeature.RouterDependency {
            override val changeTabEvent: Subject<TabBarItem> = tabEvents
            override val changeCategoryEvent: Subject<String> = categoryEvents
            override val activity: HostActivity = host
        }).createPresenter().attach(null)
        return host
    }

    @Test
    fun homeLinksSwitchToTheirTab() {
        attach(indexIntentFor("redtop://home?tab=knowledge&category=FASHION"))
        attach(indexIntentFor("redtop://follow_feed"))
        attach(indexIntentFor("redtop://chat_list"))

        assertEquals(listOf(TabBarItem.KNOWLEDGE, TabBarItem.HOME, TabBarItem.MESSAGE), tabs)
        assertEquals(listOf("FASHION", "FOLLOW"), categories)
    }

    @Test
    fun homeLinkWithANoteOpensTheNote() {
        val host = attach(indexIntentFor("redtop://home?noteId=n7&noteType=normal"))

        val note = shadowOf(host).nextStartedActivity
        assertEquals("com.telnono.notedetail.v2.NoteDetailActivity", note.component!!.className)
        assertEquals("n7", note.getStringExtra("noteId"))
        assertEquals("normal", note.getStringExtra("noteType"))
        assertTrue(tabs.isEmpty())
    }
}
