/*
 * Checks that the message module's factory returns no page while nothing is registered for
 * ProfileProvider in ServiceLocator, and does return one once MessageComponentFactory is
 * registered. The same factory object is asked both times, so only the locator's state differs
 * between the two calls.
 */
package message

import android.widget.FrameLayout
import com.lorvodex.top.R
import com.telnono.message.MessageActivity
import lib.component.core.api.contract.Component
import lib.core.comm.ipc.ServiceLocator
import message.component.MessageComponentFactory
import moduleloader.capa.ModuleLoader
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import service.api.module.contract.profile.ProfileProvider

@RunWith(RobolectricTestRunner::class)
class MessageModuleTest {

    @Test
    fun theModuleGivesNoPageUntilTheStartupRegistersItsFactory() {
        val activity = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        val module = ModuleLoader.get(MessageModule::class.java).factory()
        val parent = object : Component {}

        assertNull(module.create(parent, FrameLayout(activity), activity))

        ServiceLocator.register(ProfileProvider::class.java, MessageComponentFactory)
        // The non-null assertion makes the test fail here if create still returns null after
        // registration.
        val page = module.create(parent, FrameLayout(activity), activity)!!
        page.attach(null)
        assertNotNull(page.view.findViewById(R.id.newFollowEntry))
    }
}
