/*
 * Checks that the capa module's factory, asked to start a post note from an activity, launches
 * GrantPermissionActivity and carries the bundle's extras onto the started intent.
 */
package moduleloader.capa

import android.app.Activity
import android.os.Bundle
import com.lorvodex.capa.lib.permission.GrantPermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home bar's post entry (IndexPresenter's POST tab) opens the creation permission page with the entry's extras. */
@RunWith(RobolectricTestRunner::class)
class CapaModuleImplTest {

    @Test
    fun homePostEntryOpensTheCreationPermissionPage() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        CapaModule(true).factory().startPostNote(home, Bundle().apply {
            putString("source", "home_bar")
            putInt("postMode", 0)
        })
        // Robolectric records a started intent instead of launching it, so the next started
        // activity is the one the factory asked for.
        val next = shadowOf(home).nextStartedActivity
        assertEquals(GrantPermissionActivity::class.java.name, next.component!!.className)
        assertEquals("home_bar", next.getStringExtra("source"))
    }
}
