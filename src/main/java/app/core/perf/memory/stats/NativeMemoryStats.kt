package app.core.perf.memory.stats

import android.os.Debug

/**
 * The native heap of the process.
 */
class NativeMemoryStats private constructor() {

    /**
     * The allocated native heap in KB.
     */
    fun getMemoryKb(): Long = Debug.getNativeHeapAllocatedSize() / 1024

    companion object {
        @JvmField
        val instance = NativeMemoryStats()
    }
}
