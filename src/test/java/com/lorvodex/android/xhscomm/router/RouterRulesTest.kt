/*
 * Pins the lower-level rules Routers rests on: how UriCompact.extractGroup names a group, how
 * Mapping.match and parseExtras read a link, the order of group and wildcard mappings, page
 * interceptors keyed by page class, and the cancel and error paths of RouterCallback. Interceptor
 * registrations are global to Routers, so the @After step removes both kinds and one test's
 * interceptor cannot claim another test's link. The nested Interceptor stores the page it was
 * given and returns a fixed answer, so a test can tell whether it ran and whether it claimed the
 * link.
 */
package com.lorvodex.android.xhscomm.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.deeplink.page.pages.systemsettings.SystemSettingsPage
import com.lorvodex.android.xhscomm.router.page.Page
import com.lorvodex.android.xhscomm.router.page.PageInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules the router rests on: groups, link matching and extras, interceptors, callbacks. */
@RunWith(RobolectricTestRunner::class)
class RouterRulesTest {

    private val from: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun nextScreen(): Intent? = shadowOf(from).nextStartedActivity

    @After
    fun dropInterceptors() {
        // Both classes are cleared after every test, including tests that registered neither.
        Routers.unregisterPageInterceptor(SystemSettingsPage::class.java)
        Routers.unregisterPageInterceptor(Page::class.java)
    }

    @Test
    fun groupIsTheFirstSegmentAfterTheScheme() {
        // The group is the part right after the scheme, with any query or further path dropped, so
        // "home?tab=profile" and "home/extra" both give "home".
        assertEquals("home", UriCompact.extractGroup("redtop://home?tab=profile"))
        assertEquals("home", UriCompact.extractGroup("redtop://home/extra"))
        assertEquals("live", UriCompact.extractGroup("xhsdiscover://live/goodslist"))
        // Text with no scheme separator is its own group, and empty text gives an empty group.
        assertEquals("capa_init", UriCompact.extractGroup("capa_init"))
        // A bare "*" after the scheme maps to the group "wild", the group that wildcard mappings
        // fall under.
        assertEquals("wild", UriCompact.extractGroup("https://*"))
        assertEquals("", UriCompact.extractGroup(""))
    }

    @Test
    fun linkMatchesByNodesAndHandsOnItsParameters() {
        // ":uid" is an argument node, and the transfer map renames its value from uid to the
        // userId extra.
        val mapping = Mapping("redtop://user/:uid", null, null, ExtraTypes().apply { setTransfer(mapOf("uid" to "userId")) })
        val link = Uri.parse("redtop://user/u9?tab=notes&a=1&a=2&flag")

        // Traced: the scheme matches, "user" matches the fixed node, and "u9" fills :uid.
        assertTrue(mapping.match(Path.create(link)))
        assertTrue("an argument node matches a missing one", mapping.match(Path.create(Uri.parse("redtop://user"))))
        // A different fixed node, "users" against "user", fails the match.
        assertFalse(mapping.match(Path.create(Uri.parse("redtop://users/u9"))))
        val extras = mapping.parseExtras(link)
        assertEquals("u9", extras.getString("userId"))
        assertEquals("notes", extras.getString("tab"))
        assertEquals("the last of repeated parameters wins", "2", extras.getString("a"))
        // A parameter with no value, such as flag, becomes an empty string extra instead of being
        // left out.
        assertEquals("", extras.getString("flag"))

        val wild = Mapping("https://*", null, null, null)
        // "*" accepts any host and path but only under the same scheme, so the http link fails.
        assertTrue(wild.match(Path.create(Uri.parse("https://a.example/b/c"))))
        assertFalse(wild.match(Path.create(Uri.parse("http://a.example/b"))))
    }

    @Test
    fun groupMappingsLoadByTheLinksGroupAndComeBeforeTheWildOnes() {
        // The group "settings" loads that group's mappings, and a link with extra path under it
        // still opens the settings screen.
        assertTrue(Routers.build("redtop://settings/extra?x=1").open(from))
        assertEquals("com.lorvodex.top.settings.SettingsActivity", nextScreen()!!.component!!.className)
        // "settingsx" is another group with no mapping, so a shared prefix does not make it match.
        assertFalse(Routers.build("redtop://settingsx").open(from))

        Routers.map("https://example.com/app", Activity::class.java, null, null)
        // A mapping added at run time for an exact https link is used before the wildcard web
        // mapping, and its query becomes extras, so id=3 gives "3".
        assertTrue(Routers.build("https://example.com/app?id=3").open(from))
        val own = nextScreen()!!
        assertEquals(Activity::class.java.name, own.component!!.className)
        assertEquals("3", own.getStringExtra("id"))
        // Other https links still reach the wildcard mapping and open the web view.
        assertTrue(Routers.build("https://example.com/other").open(from))
        assertEquals("com.lorvodex.top.webview.WebViewActivity", nextScreen()!!.component!!.className)
    }

    @Test
    fun pageInterceptorsHandleTheirExactPageClass() {
        val handled = Interceptor(handles = true)
        Routers.registerPageInterceptor(SystemSettingsPage::class.java, handled)
        // An interceptor that returns true for the page's exact class claims the link: open
        // returns true and no screen is started.
        assertTrue(Routers.build("xhsdiscover://system_settings?x=1").open(from))
        assertEquals("xhsdiscover://system_settings?x=1", handled.seen!!.rawUri)
        assertNull(nextScreen())

        val oldLinks = Interceptor(handles = true, newDeeplink = false)
        Routers.registerPageInterceptor(SystemSettingsPage::class.java, oldLinks)
        // With usingNewDeeplink false the interceptor is never asked (seen stays null), and the
        // link is matched against the mappings.
        assertFalse("the link goes to the mappings, which have none", Routers.build("xhsdiscover://system_settings").open(from))
        assertNull(oldLinks.seen)

        Routers.unregisterPageInterceptor(SystemSettingsPage::class.java)
        val forBaseClass = Interceptor(handles = true)
        // An interceptor for the base Page class is not asked about a SystemSettingsPage link,
        // because the lookup uses the exact class.
        Routers.registerPageInterceptor(Page::class.java, forBaseClass)
        Routers.build("xhsdiscover://system_settings").open(from)
        assertNull(forBaseClass.seen)
    }

    @Test
    fun callbackCancelsBeforeOpeningAndHearsOfErrors() {
        val cancelling = RecordingCallback(cancel = true)
        // Cancelling in beforeOpen makes open return false without starting a screen and without
        // calling notFound.
        assertFalse(Routers.build("redtop://settings").open(from, cancelling))
        assertNull(nextScreen())
        assertNull(cancelling.notFound)

        // This mapping has no activity and its MethodInvoker throws, so the exception reaches
        // error() and afterOpen is never called.
        Routers.map("redtop://broken", null, MethodInvoker { _, _, _ -> throw IllegalStateException("broken") }, null)
        val recording = RecordingCallback()
        assertFalse(Routers.build("redtop://broken").open(from, recording))
        assertEquals("broken", recording.error!!.message)
        assertNull(recording.opened)
    }

    @Test
    fun launcherHandsTextParametersAsTheScreenReadsThem() {
        // The integer argument to open is a request code, so this launch is recorded as a start
        // for result with code 7.
        assertTrue(Routers.build("redtop://r10_comment?note_id=n1&note_comment_count=12&is_need_hide_at=true").open(from, 7))
        val comment = shadowOf(from).nextStartedActivityForResult
        assertEquals(7, comment.requestCode)
        assertEquals("com.lorvodex.top.input.comment.R10CommentActivity", comment.intent.component!!.className)
        assertEquals("n1", comment.intent.getStringExtra("note_id"))
        // Text query values are turned into the types the screen reads: "12" becomes a long and
        // "true" a boolean, while note_id stays a string.
        assertEquals(12L, comment.intent.getLongExtra("note_comment_count", 0L))
        assertTrue(comment.intent.getBooleanExtra("is_need_hide_at", false))

        assertTrue(Routers.build("redtop://image_note?noteId=n2").open(from))
        // This link has no noteType, yet the screen still gets "normal" as its noteType extra.
        assertEquals("normal", nextScreen()!!.getStringExtra("noteType"))
    }

    private class Interceptor(val handles: Boolean, val newDeeplink: Boolean = true) : PageInterceptor<Page>() {
        var seen: Page? = null

        override fun usingNewDeeplink() = newDeeplink

        /**
         * The page is stored before the answer is returned, so seen shows whether intercept ran at
         * all.
         */
        override fun intercept(context: Context, page: Page, builder: RouterBuilder): Boolean {
            seen = page
            return handles
        }
    }
}
