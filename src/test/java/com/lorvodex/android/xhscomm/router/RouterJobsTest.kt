/*
 * Exercises Routers end to end through build, with and open against the app's route tables, and
 * reads each launch from the sending context's shadow. Each test covers one job: a page object's
 * url and bundle becoming a screen intent, a raw link becoming a typed page, a web link opened
 * from the application context, and an unmatched link reported to the callback. RecordingCallback,
 * used here and in RouterRulesTest, stores what each callback reported so a test can tell which
 * ones fired.
 */
package com.lorvodex.android.xhscomm.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.deeplink.page.pages.systemsettings.SystemSettingsPage
import com.lorvodex.top.router.pages.NoteDetailPage
import com.lorvodex.top.router.pages.toBundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The router's jobs, from the app's own entry (Routers.build(...).open), with RedTopApplication. */
@RunWith(RobolectricTestRunner::class)
class RouterJobsTest {

    /**
     * A set-up activity gives open() a real Activity context, and its shadow records every intent
     * started from it.
     */
    private val from: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun nextScreen(): Intent? = shadowOf(from).nextStartedActivity

    @Test
    fun appLinkOpensItsScreenWithThePagesExtras() {
        val page = NoteDetailPage(noteId = "n1", source = "feed", noteType = "normal")

        // open returns true once a screen was started, and with() supplies the page's fields as
        // the extras checked below.
        assertTrue(Routers.build(page.url).with(page.toBundle()).open(from))

        val next = nextScreen()!!
        assertEquals("com.telnono.notedetail.v2.NoteDetailActivity", next.component!!.className)
        assertEquals("n1", next.getStringExtra("noteId"))
        assertEquals("normal", next.getStringExtra("noteType"))
        assertEquals("feed", next.getStringExtra("source"))
        // The raw link extra is the page's url without a query, so noteId, noteType and source
        // arrive only through the bundle.
        assertEquals("redtop://note_detail", next.getStringExtra(Routers.KEY_RAW_URL))
    }

    @Test
    fun pageLinkIsMadeFromTheApplicationsPageRegistry() {
        // buildPage picks the page class registered for the link's host and keeps the whole link
        // as rawUri.
        val page = Routers.buildPage("xhsdiscover://system_settings?def_target_id=t1")

        assertTrue(page is SystemSettingsPage)
        assertEquals("xhsdiscover://system_settings?def_target_id=t1", page!!.rawUri)
        // The def_target_id query value becomes targetId, and target names the screen this page
        // opens.
        assertEquals("t1", page.targetId)
        assertEquals("com.lorvodex.top.debug.DevelopActivity", page.target.name)
    }

    @Test
    fun webLinkOpensTheWebViewInANewTaskFromTheApplication() {
        val app = RuntimeEnvironment.getApplication()

        // The application context has no task of its own, unlike the activity used in the other
        // tests.
        assertTrue(Routers.build("https://example.com/help?lang=en").open(app))

        val next = shadowOf(app).nextStartedActivity
        assertEquals("com.lorvodex.top.webview.WebViewActivity", next.component!!.className)
        assertEquals("https://example.com/help?lang=en", next.getStringExtra(Routers.KEY_RAW_URL))
        // A web link's query parameters also become string extras, so lang=en gives "en" next to
        // the raw link.
        assertEquals("en", next.getStringExtra("lang"))
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context,
        // and open adds it here.
        assertTrue((next.flags and Intent.FLAG_ACTIVITY_NEW_TASK) != 0)
    }

    @Test
    fun unknownLinkIsReportedNotFound() {
        val callback = RecordingCallback()

        // Nothing matches, so open returns false and the shadow records no intent.
        assertFalse(Routers.build("redtop://nowhere").open(from, callback))

        // Uri equality is by value, so Uri.parse of the same text equals the uri that was
        // reported.
        assertEquals(Uri.parse("redtop://nowhere"), callback.notFound)
        assertNull(callback.opened)
        assertNull(nextScreen())
    }
}

/** Records what the router reports about one link. */
class RecordingCallback(private val cancel: Boolean = false) : RouterCallback {
    /**
     * Each field keeps the last value reported to it and stays null if that callback never fired.
     */
    var opened: Uri? = null
    var notFound: Uri? = null
    var error: Throwable? = null

    /**
     * Returning true cancels the open, so RecordingCallback(cancel = true) stops every link it is
     * given.
     */
    override fun beforeOpen(context: Context, uri: Uri) = cancel

    override fun afterOpen(context: Context, uri: Uri) {
        opened = uri
    }

    override fun notFound(context: Context, uri: Uri) {
        notFound = uri
    }

    override fun error(context: Context, uri: Uri, error: Throwable) {
        this.error = error
    }
}
