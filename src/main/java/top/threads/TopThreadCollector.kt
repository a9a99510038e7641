/*
 * Collects thread names for the current process, or for each running process, by running top in a
 * child shell and parsing the text it prints. Each lookup pipes a one-shot per-thread top listing
 * through grep for the process name, keeps only lines whose last field is exactly that name, and
 * cuts the thread name column out of them. The two public methods time the work and log it when
 * doLog is set, and each lookup blocks until the shell exits.
 */
package top.threads

import android.content.Context
import lib.utils.app.thread.analysis.probe.ProbeBase
import lib.utils.app.thread.log.logError
import lib.utils.app.thread.log.logInfo
import app.util2.ProcessManager
import androidx.annotation.WorkerThread
import java.io.Closeable
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream

class TopThreadCollector : ProbeBase {
    /**
     * 执行top命令
     */
    @WorkerThread
    private fun getThreadLines(processName: String, doLog: Boolean): List<String>? {
        // grep matches substrings, so "app" would also pass "app:remote" lines; comparing the last
        // field exactly drops those.
        return this.runTopCommand(processName, doLog)
            ?.filter { it.substringAfterLast(' ') == processName }
            ?.let { parseThreadNames(it) }
    }

    @WorkerThread
    private fun runTopCommand(processName: String, doLog: Boolean): List<String>? {
        var process: Process? = null
        var dos: DataOutputStream? = null
        var dis: InputStream? = null
        var value: String? = null
        try {
            process = Runtime.getRuntime().exec("sh")
            if (process == null) return null
            dos = DataOutputStream(process.outputStream)
            dis = process.inputStream
            // The name is quoted so that spaces or shell characters in it cannot change the
            // command; the trailing exit ends the shell so waitFor returns.
            dos?.writeBytes("top -t -d 1 -n 1 | grep " + quoteForShell(processName) + "\n")
            dos?.flush()
            dos?.writeBytes("exit\n")
            dos?.flush()
            process.waitFor()
            // Output is read only after the shell exits: one read gets the first byte, then
            // available() sizes the rest, so the result is whatever is buffered at that moment.
            if ((dis?.available() ?: 0) > 0) {
                val firstByte = dis?.read()?.toByte() ?: ((-1).toByte())
                val available = dis?.available() ?: 0
                val bytes = ByteArray(1 + available)
                bytes[0] = firstByte
                dis?.read(bytes, 1, available)
                value = String(bytes, Charsets.UTF_8).trim()
            }
        } catch (e: IOException) {
            if (doLog) {
                logError(this, e)
            }
        } finally {
            closeStream(dos, doLog)
            closeStream(dis, doLog)
        }

        // Null when nothing was buffered or an IOException occurred; callers pass that null
        // through.
        return value?.split("\n")?.map { it.trim() }
    }

    private fun quoteForShell(value: String): String {
        // Single quotes turn off all shell expansion, and each embedded quote becomes close,
        // escaped quote, reopen; for example a'b becomes 'a'\''b'.
        return "'" + value.replace("'", "'\\''") + "'"
    }

    private fun closeStream(closeable: Closeable?, doLog: Boolean) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            if (doLog) {
                logError(this, e)
            }

        }

    }

    @WorkerThread
    private fun parseThreadNames(threads: List<String>): List<String> {
        val strings = ArrayList<String>()
        threads.forEach { strings.add(it.trim()) }

        // take the 16 characters before the last space of each line
        return strings.map {
            val pos = it.lastIndexOf(' ')
            // Lines whose last space sits before index 16 are dropped. If the last space is at
            // index 40, characters 24 to 39 are taken and trimmed of padding.
            if (pos < 16) null else it.substring(pos - 16, pos).trim()

        }.filterNotNull()
    }

    /**
     * 获取当前进程
     */
    override fun getCurrentProcessThreads(context: Context, doLog: Boolean): List<String>? {
        var start = 0L
        if (doLog) {
            start = System.nanoTime()
        }

        // The pid is used only in the log line.
        val pid = android.os.Process.myPid()
        var list: List<String>? = null
        ProcessManager.getCurrentProcessName(context)?.let {
            if (doLog) {
                logInfo(this, "Process:" + it + "\tpid:" + pid + "\n")
            }

            list = getThreadLines(it, doLog)

            if (doLog) {
                ThreadLogger.logThreadList(list)
            }
        }

        if (doLog) {
            logInfo(
                this,
                String.format(
                    "\t" + "Top Thread Runtime Info*" + " Cost: %.2f millis\n\n",
                    (System.nanoTime() - start) / 1000000f
                )
            )
        }

        return list
    }

    /**
     * 获取所有进程
     */
    override fun getAllProcessThreads(context: Context, doLog: Boolean): Map<String, List<String>> {

        var start = 0L
        if (doLog) {
            start = System.nanoTime()
        }

        val map = ProcessManager.getRunningProcessMap(context)
        val processMap = HashMap<String, List<String>>()
        // Reversing changes only the order of commands and log output, since the result is a
        // HashMap.
        map.toList().asReversed().forEach {

            if (doLog) {
                logInfo(this, "Process:" + it.first + "\tpid:" + it.second + "\n")
            }
            val threadList = getThreadLines(it.first, doLog)

            if (doLog) {
                logInfo(this, "Thread count:" + (threadList?.size ?: 0) + "\n")
            }

            // Processes whose lookup failed or printed nothing are left out of the map rather than
            // mapped to an empty list.
            if (threadList != null) {
                processMap.put(it.first, threadList)
            }

            if (doLog) {
                ThreadLogger.logThreadList(threadList)
            }
        }

        if (doLog) {
            logInfo(
                this,
                String.format(
                    "\t" + "Top Thread Runtime Info" + " Cost: %.2f millis\n\n",
                    (System.nanoTime() - start) / 1000000f
                )
            )
        }

        return processMap
    }


    override fun tag(): String? = null

    override fun isEnabled(doLog: Boolean): Boolean = true
}
