package app.home.channel.presenter

import android.app.Application
import app.guide.di.ChannelDataSource
import app.home.channel.guide.GuideEvent
import app.storage3.KeyValueStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The rules of home's click guide, as the screen's guide manager offers it the feed's events. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IndexClickGuideControllerTest {

    private fun shows(manager: ChannelDataSource, event: GuideEvent): Int {
        var shown = 0
        manager.indexClickGuide.getShowGuideObservable().subscribe { shown++ }
        manager.dispatch(event)
        return shown
    }

    @Test
    fun feedSeenShowsTheGuideUntilShownTwiceButSixTapsAlwaysDo() {
        KeyValueStore.init(RuntimeEnvironment.getApplication(), true)
        assertEquals(0, shows(ChannelDataSource(), GuideEvent(isExposed = true, isBlocked = true)))
        assertEquals(1, shows(ChannelDataSource(), GuideEvent(isExposed = true)))
        // The home screen marks the guide it showed; a later session counts that as a second show.
        KeyValueStore.getDefault().putBoolean("index_click_guide_kv_key", true)
        assertEquals(0, shows(ChannelDataSource(), GuideEvent(isExposed = true)))
        assertEquals(0, shows(ChannelDataSource(), GuideEvent(triggerType = 1, clickCount = 5)))
        assertEquals(1, shows(ChannelDataSource(), GuideEvent(triggerType = 1, clickCount = 6)))
    }
}
