package capa.post

import android.os.SystemClock

/**
 * Keeps notes from being posted in a quick row: a post checked within [MIN_INTERVAL_MS] of the
 * last one let through is too frequent.
 */
object PostFrequencyChecker {
    private const val MIN_INTERVAL_MS = 3_000L
    private var lastPostAt = 0L

    /** True when too soon after the last post let through; otherwise this post's time is kept. */
    @Synchronized
    fun isTooFrequent(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastPostAt != 0L && now - lastPostAt < MIN_INTERVAL_MS) {
            return true
        }
        lastPostAt = now
        return false
    }
}
