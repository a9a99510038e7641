package app.zentadex

import image.log.Logger
import java.util.concurrent.atomic.AtomicInteger

/**
 * Counts the image requests PerformanceManager submits between two of its statistics summaries
 * and logs that count with each summary.
 */
class ImageSaver private constructor() {

    private val submitted = AtomicInteger()

    fun onRequestSubmitted() {
        submitted.incrementAndGet()
    }

    fun onStatisticsUpdated() {
        Logger.logDebug("PerformanceManager, requests submitted since the last summary = ${submitted.getAndSet(0)}")
    }

    companion object {
        private val instance = ImageSaver()

        @JvmStatic
        fun getInstance(): ImageSaver = instance
    }
}
