package app.guide2

/**
 * Offers an event to the guiders in order until one shows its guide, so at most one guide shows
 * per event. lastEvent is the latest event offered (initially the dispatcher's initial event).
 */
class GuideChain<T>(initEvent: T, private val guiders: List<Guider<T>>) {

    var lastEvent: T = initEvent
        private set

    fun proceed(guideEvent: T) {
        lastEvent = guideEvent
        for (guider in guiders) {
            if (guider.handleGuideEvent(guideEvent)) {
                return
            }
        }
    }
}
