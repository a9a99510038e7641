/*
 * Decides whether the index click guide may show for a guide event and keeps a show count
 * persisted across launches. handleGuideEvent sends each event to the click-count or exposure
 * check, and a passing check emits on showGuideSubject and persists the count. Callers call
 * markSessionShown once the guide is shown, so later events in that session pass unskipped.
 */
package app.home.channel.presenter

import app.guide2.Guider
import app.storage3.KeyValueStore
import app.home.channel.guide.GuideEvent
import io.reactivex.subjects.PublishSubject

class IndexClickGuideController(
    override val guideWidget: Int
) : Guider<GuideEvent> {
    private var currentSessionHasShowedGuide = false
    /**
     * Must stay above the count field, since consumeLegacyShowFlag reads it while that field
     * initializes.
     */
    private var hasShowedIndexClickGuide: Boolean = KeyValueStore.getDefault().getBoolean(INDEX_CLICK_GUIDE_KV_KEY, false)
    /**
     * Stored count plus one if the legacy flag was set; for example, stored 1 with the flag set
     * gives 2, which already meets the exposure limit.
     */
    private var indexClickGuideShowCount = KeyValueStore.getDefault().getInt(INDEX_CLICK_GUIDE_SHOW_COUNT_KV_KEY, 0) + consumeLegacyShowFlag()

    private val showGuideSubject = PublishSubject.create<Any>()

    // Counts the older boolean "shown" flag once and clears it
    private fun consumeLegacyShowFlag() = if (hasShowedIndexClickGuide) {
        KeyValueStore.getDefault().putBoolean(INDEX_CLICK_GUIDE_KV_KEY, false)
        1
    } else {
        0
    }

    private fun shouldShowOnClickCount(guideEvent: GuideEvent): Boolean {
        // The click trigger ignores the show count and needs six or more clicks with no block.
        return (guideEvent.clickCount >= 6 && !guideEvent.isBlocked).also { shouldShow ->
            if (shouldShow) {
                markGuideShown()
            }
        }
    }

    private fun shouldShowOnExposure(guideEvent: GuideEvent): Boolean {
        // Passes only for an exposed, unblocked event while fewer than two shows are counted.
        return when {
            !guideEvent.isExposed -> false
            
            guideEvent.isBlocked -> false
            
            //超过显示次数限制
            indexClickGuideShowCount >= 2 -> false
            else -> true.also { markGuideShown() }
        }
    }

    private fun markGuideShown() {
        showGuideSubject.onNext(Any())
        // Writes the count as it stands; handleGuideEvent then writes count + 1 over it.
        KeyValueStore.getDefault().putInt(INDEX_CLICK_GUIDE_SHOW_COUNT_KV_KEY, indexClickGuideShowCount)
    }

    override fun handleGuideEvent(guideEvent: GuideEvent): Boolean {
        // The result is !skipped, not the session flag, so every event returns true once the
        // session is marked shown.
        return currentSessionHasShowedGuide.also {
            if (it) {
                guideEvent.skipped = false
            } else {
                if (when (guideEvent.triggerType) {
                        1 -> shouldShowOnClickCount(guideEvent)
                        else -> shouldShowOnExposure(guideEvent)
                    }) {
                    KeyValueStore.getDefault().putInt(INDEX_CLICK_GUIDE_SHOW_COUNT_KV_KEY, indexClickGuideShowCount + 1)
                }
                // Reached only while the session flag is false, so a count of 2 skips the event.
                guideEvent.skipped = indexClickGuideShowCount >= 2 && !currentSessionHasShowedGuide
                if (guideEvent.isBlocked && !currentSessionHasShowedGuide) {
                    guideEvent.skipped = true
                }
            }
        }.let { !guideEvent.skipped }
    }

    fun markSessionShown() {
        currentSessionHasShowedGuide = true
    }

    fun getShowGuideObservable() = showGuideSubject.hide()

    companion object Constants {
        private const val INDEX_CLICK_GUIDE_KV_KEY = "index_click_guide_kv_key"
        private const val INDEX_CLICK_GUIDE_SHOW_COUNT_KV_KEY = "index_click_guide_show_count_key"
    }
}
