/*
 * Collects rendering counters and timings for a window that starts at construction or at the last
 * reset. The getters compute averages, frame rate and a text summary on demand from those totals,
 * so values based on duration change from one call to the next.
 */
package com.lorvodex.android.avfoundation.entity

import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

class RenderPerformanceInfo {
    @JvmField
    var frameNumReceived = 0
    @JvmField
    var frameNumDropped = 0
    @JvmField
    var frameNumRendered = 0
    @JvmField
    var renderTimeNs = 0L
    @JvmField
    var renderSwapBufferTimeNs = 0L
    /**
     * Monotonic start of the current window; getDurationNs subtracts it from System.nanoTime on
     * every call.
     */
    var statisticsStartTimeNs = System.nanoTime()

    /**
     * Clears all totals and restarts the window, so later averages cover only frames counted after
     * this call.
     */
    fun reset() {
        frameNumReceived = 0
        frameNumDropped = 0
        frameNumRendered = 0
        renderTimeNs = 0
        renderSwapBufferTimeNs = 0
        statisticsStartTimeNs = System.nanoTime()
    }

    /**
     * Divides before converting, so both steps truncate: 5,000,000 ns over 4 frames gives
     * 1,250,000 ns, reported as 1250; with no rendered frames it returns -1.
     */
    fun getAverageRenderTime(): Long {
        return if (frameNumRendered <= 0) -1 else TimeUnit.NANOSECONDS.toMicros(renderTimeNs / frameNumRendered)
    }

    fun getAverageRenderTimeStr(): String {
        return if (frameNumRendered <= 0) "NA" else "${getAverageRenderTime()} μs"
    }

    fun getAverageSwapTime(): Long {
        return if (frameNumRendered <= 0) -1 else TimeUnit.NANOSECONDS.toMicros(renderSwapBufferTimeNs / frameNumRendered)
    }

    fun getAverageSwapTimeStr(): String {
        return if (frameNumRendered <= 0) "NA" else "${getAverageSwapTime()} μs"
    }

    /**
     * Rendered frames per elapsed second: 60 frames over 2,000,000,000 ns gives 30.0; -1 when no
     * time has elapsed.
     */
    fun getRenderFps(): Float {
        return if (getDurationNs() <= 0) {
            -1F
        } else frameNumRendered * 1.0F * TimeUnit.SECONDS.toNanos(1) / getDurationNs()
    }

    fun getRenderFpsStr(): String {
        return if (getDurationNs() <= 0) {
            "NA"
        } else DecimalFormat("#.0").format(getRenderFps().toDouble())
    }

    fun getDurationNs(): Long {
        return System.nanoTime() - statisticsStartTimeNs
    }

    fun getDurationStr(): String {
        return "${TimeUnit.NANOSECONDS.toMillis(getDurationNs())} ms"
    }

    override fun toString(): String {
        return "frameNumReceived = $frameNumReceived" +
                ", frameNumDropped = $frameNumDropped" +
                ", frameNumRendered = $frameNumRendered" +
                ", duration = ${getDurationStr()}" +
                ", renderFps = ${getRenderFpsStr()}" +
                ", averageRenderTime = ${getAverageRenderTimeStr()}" +
                ", averageSwapTime = ${getAverageSwapTimeStr()}"
    }
}
