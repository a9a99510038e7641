/*
 * Checks URL building by PageRoutes. With no query parameters, both builders append the path
 * segments after slashes and add no question mark. When a query is added, it comes after the
 * source's path, and the source's percent-escapes such as %20 and %3F stay as written.
 */
package app.page.bundle

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PageRoutesTest {

    @Test
    fun pathsAreAppendedWithoutQueryParameters() {
        assertEquals("redtop://page/a/b", PageRoutes.buildUrl("redtop://page", emptyMap(), listOf("a", "b")))
        assertEquals("redtop://page/a/b", PageRoutes.buildUrlWithArguments("redtop://page", emptyArray(), listOf("a", "b")))
    }

    @Test
    fun escapedCharactersOfTheSourceStayEscaped() {
        assertEquals("https://h.com/a%20b%3Fc?k=v", PageRoutes.buildUrl("https://h.com/a%20b%3Fc", mapOf("k" to "v")))
    }
}
