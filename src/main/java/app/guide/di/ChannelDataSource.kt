package app.guide.di

import androidx.lifecycle.Lifecycle
import app.base.HostActivity
import app.guide2.GuideDispatcher
import app.home.channel.guide.GuideEvent
import app.home.channel.presenter.IndexClickGuideController

/**
 * The index screen's guide manager: the home feed's guides (the tab bar's, the channels') join it,
 * and it offers them the feed's guide events. It lives as long as the screen it is bound to.
 */
class ChannelDataSource : GuideDispatcher<GuideEvent>(GuideEvent()) {

    /**
     * The guide to tap a note card, one for the screen's channels: it joins the chain when a
     * channel first asks for it.
     */
    val indexClickGuide: IndexClickGuideController by lazy {
        IndexClickGuideController(GuideType.INDEX_CLICK.ordinal).also { addGuider(it) }
    }

    /**
     * Releases the guides when the activity is destroyed.
     */
    fun bindActivity(activity: HostActivity) {
        activity.lifecycle()
            .filter { it == Lifecycle.Event.ON_DESTROY }
            .firstElement()
            .subscribe { release() }
    }
}
