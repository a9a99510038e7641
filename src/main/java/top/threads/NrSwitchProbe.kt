/*
 * Implements ProbeBase by reading thread names straight from the Linux proc file system, one line
 * from each task's comm file under /proc/<pid>/task. getThreadInfo does this for the current
 * process. getProcessThreadInfo does it for each process from ProcessManager.getRunningProcessMap,
 * keyed by that map's key. In debug mode both time the work and post the cost through postInfo,
 * and the per-process path also logs each pid and thread count.
 */
package top.threads

import android.content.Context
import android.os.Process
import app.core.utils.thread.analysis.probe.ProbeBase
import app.util2.ProcessManager
import app.core.utils.thread.log.createRandomAccessFile
import app.core.utils.thread.log.postInfo
import app.core.utils.thread.log.reportFileError
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

class NrSwitchProbe :
    ProbeBase {

    /**
     * Returns null only when the task directory cannot be listed. Otherwise it returns one name
     * per task in reverse listing order, with unreadable or blank names replaced by "Lost<N>", so
     * mapNotNull never drops an entry.
     */
    private fun readThreadNames(pid: Int, isDebug: Boolean): List<String>? {
        return File("/proc/$pid/task").listFiles()?.map {
            createRandomAccessFile(
                this@NrSwitchProbe,
                "${it.absolutePath}/comm", "r", isDebug
            )
        }?.map {
            // A null file from createRandomAccessFile keeps its slot as null and becomes "Lost<N>"
            // below.
            if (it == null) {
                null
            } else {
                readCommLine(it, isDebug)
            }
        }?.let { l ->
            l.asReversed().mapNotNull {
                return@mapNotNull if (it == null || it.isBlank()) {
                    "Lost<N>"
                } else {
                    it
                }
            }
        }
    }

    /**
     * Reads just the first line and closes the file in every case. Read or close failures are
     * reported only in debug mode, and a failed read returns null.
     */
    private fun readCommLine(raf: RandomAccessFile, isDebug: Boolean): String? {
        return try {
            raf.readLine()
        } catch (e: IOException) {
            if (isDebug)
                raf.reportFileError(e = e)
            null
        } finally {
            try {
                raf.close()
            } catch (e: IOException) {
                if (isDebug)
                    raf.reportFileError(e = e)
            }
        }
    }

    override fun getThreadInfo(
        context: Context,
        isDebug: Boolean
    ): List<String>? {
        return if (isDebug) {
            val startTime = System.nanoTime()
            return readThreadNames(
                pid = Process.myPid(),
                isDebug = isDebug
            ).apply {
                // Nanoseconds divided by 1,000,000 give float milliseconds; for example, 2,500,000
                // ns is posted as 2.50 millis.
                val costTime = (System.nanoTime() - startTime) / 1000000f
                this@NrSwitchProbe.postInfo(
                    String.format(
                        "\t%s Thread Info Cost: %.2f millis\n\n",
                        "Linux file system", costTime
                    )
                )
            }
        } else {
            readThreadNames(
                pid = Process.myPid(),
                isDebug = isDebug
            )
        }
    }

    override fun getProcessThreadInfo(
        context: Context,
        isDebug: Boolean
    ): Map<String, List<String>> {
        return HashMap<String, List<String>>().apply {
            if (isDebug) {
                val startTime = System.nanoTime()
                val runningProcessMap = ProcessManager.getRunningProcessMap(context)
                // Entries are reversed first, so processes are read and logged in the opposite
                // order to the map's iteration.
                runningProcessMap.entries.map { m ->
                    m.toPair()
                }.asReversed().forEach { (k, v) ->
                    this@NrSwitchProbe.postInfo(
                        "Process:$k\tpid:$v\n"
                    )
                    val result = readThreadNames(pid = v, isDebug = isDebug).apply {
                        this@NrSwitchProbe.postInfo(
                            "Thread count:${this?.size ?: 0}\n"
                        )
                    }
                    // A process whose task directory cannot be listed is left out of the result,
                    // yet its count is still posted as 0 and ThreadLogger still receives the null
                    // list.
                    if (result != null) {
                        put(k, result)
                    }
                    result.let { re ->
                        ThreadLogger.logThreadList(re)
                    }
                }
                val costTime = (System.nanoTime() - startTime) / 1000000f
                this@NrSwitchProbe.postInfo(
                    String.format(
                        "\t%s Thread Info Cost: %.2f millis\n\n",
                        "Linux file system", costTime
                    )
                )
            } else {
                // Same traversal as the debug branch, without timing or logging.
                val runningProcessMap = ProcessManager.getRunningProcessMap(context)
                runningProcessMap.entries.map { m ->
                    m.toPair()
                }.asReversed().forEach { (k, v) ->
                    val result = readThreadNames(pid = v, isDebug = isDebug)
                    if (result != null) {
                        put(k, result)
                    }
                }
            }

        }
    }

    /**
     * Logging is reported as enabled whatever the value of isDebug.
     */
    override fun isLogEnabled(isDebug: Boolean): Boolean {
        return true
    }

    override fun getSourceName(): String? {
        return null
    }
}
