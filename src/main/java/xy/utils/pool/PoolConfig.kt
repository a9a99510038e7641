/*
 * Holds pool sizing constants and a CPU count that is computed lazily, once, on the first read of
 * CPU_COUNT.
 */
package xy.utils.pool

import xy.utils.log.postError
import java.io.File
import java.io.FileFilter
import java.util.regex.Pattern

/**
 *
 *  池的容量预测
 *  */
object PoolConfig {

    const val BUCKET_UNIT = 10

    const val KEEP_ALIVE_SECONDS = 45

    const val GROUP_UNIT = 30

    @JvmStatic
    val CPU_COUNT: Int by lazy {
        detectCpuCount()
    }

    @JvmStatic
    private fun detectCpuCount(): Int {
        return try {
            // Counts entries named like cpu0 or cpu12, while the filter rejects names such as
            // cpufreq. A null listing or any exception falls back to the runtime processor count,
            // never below 1.
            val cpuDirs = File("sys/devices/system/cpu").listFiles(CpuDirFilter())
            cpuDirs?.size ?: Math.max(1, Runtime.getRuntime().availableProcessors())
        } catch (ex: Exception) {
            postError(throwable = ex)
            Math.max(1, Runtime.getRuntime().availableProcessors())
        }
    }

    private class CpuDirFilter : FileFilter {
        override fun accept(pathname: File): Boolean {
            return Pattern.matches("cpu[0-9]+", pathname.name)
        }
    }
}
