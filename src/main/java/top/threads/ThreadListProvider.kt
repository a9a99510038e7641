/*
 * Lists thread names for the current process, or for every running process, by running ps through
 * a shell and cutting the name column from its output. Both public paths go through
 * listThreadNames, which runs "ps -t -p <pid>" via runPsCommand and runShellCommand and then hands
 * the trimmed lines to parseThreadNames. isPsCompatible uses the same shell helper to check the
 * shape of ps output. The doLog flag is passed down every call and decides whether IO errors,
 * timing and per-process listings are posted.
 */
package top.threads

import android.content.Context
import app.thread.analysis.probe.ProbeBase
import app.util2.ProcessManager
import xy.async.log.postError
import xy.async.log.postInfo
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream

internal class ThreadListProvider : ProbeBase {

    /**
     * Returns null when the shell fails, the output has no rows after the header, or the header
     * has no NAME column; otherwise it returns one name per row after the header.
     */
    private fun listThreadNames(pid: Int, doLog: Boolean): List<String>? {
        val runPsCommand = runPsCommand(pid, doLog) ?: return null
        return parseThreadNames(runPsCommand)
    }

    private fun runShellCommand(command: String, doLog: Boolean): String? {
        var out: DataOutputStream? = null
        var `in`: InputStream? = null
        try {
            // The command is fed to an interactive sh on stdin, and the trailing exit makes the
            // shell end so that waitFor returns.
            val process = Runtime.getRuntime().exec("sh")
            out = DataOutputStream(process.outputStream)
            `in` = process.inputStream
            out.writeBytes(command + "\n")
            out.flush()
            // 结束你的命令
            out.writeBytes("exit\n")
            out.flush()
            process.waitFor()

            var rreturn: String? = null
            // Output is read only after the process has ended, and its size comes from
            // available(): one read takes the first byte, then the remaining available bytes fill
            // the rest of the buffer. Empty output leaves the result null.
            if (`in`.available() > 0) {
                // 读取获取内容
                val first = `in`.read().toByte()
                val size = `in`.available()
                val buffer = ByteArray(size + 1)
                buffer[0] = first
                `in`.read(buffer, 1, size)

                rreturn = String(buffer, Charsets.UTF_8).trim()
            }
            return rreturn
        } catch (e: IOException) {
            if (doLog) {
                e.postError(this)
            }
            return null
        } finally {
            try {
                out?.close()
            } catch (e: IOException) {
                if (doLog) {
                    e.postError(this)
                }
            }
            try {
                `in`?.close()
            } catch (e: IOException) {
                if (doLog) {
                    e.postError(this)
                }
            }
        }
    }

    private fun runPsCommand(pid: Int, doLog: Boolean): List<String>? {

        val runShellCommand = runShellCommand("ps -t -p " + pid, doLog)

        if (runShellCommand == null) return null
        // Each line is trimmed, so the NAME position is measured on the trimmed header and then
        // applied to the trimmed rows.
        val curThreads = runShellCommand.split("\n").map { it.trim() }

        return curThreads
    }

    private fun parseThreadNames(threads: List<String>): List<String>? {
        if (threads.size <= 1) return null
        // The name column starts where NAME appears in the header. Each row is cut two characters
        // past that point, so with NAME at index 40 every row is read from index 42 on.
        val indexOf = threads[0].indexOf("NAME")
        if (indexOf <= -1) return null
        val prTrimer = threads.drop(1)
        val threadNames = prTrimer.map { it.substring(indexOf + 2).trim() }
        return threadNames
    }

    override fun isPsCompatible(doLog: Boolean): Boolean {
        var psCompatible = false
        val runShellCommand = runShellCommand("ps --version", doLog)
        if (!(runShellCommand == null || runShellCommand.isBlank())) {
            val prVer = runShellCommand.split("\n")
            // The check passes only when the output is a single non-blank line shaped like a ps
            // header, starting with USER and ending with NAME.
            if (prVer.isNotEmpty() && prVer.size <= 1) {
                val str = prVer[0]
                psCompatible = str.startsWith("USER") && str.endsWith("NAME")
            }
        }
        return psCompatible
    }

    override fun getCurrentThreads(context: Context, doLog: Boolean): List<String>? {
        val pid = android.os.Process.myPid()
        // Returns parsed thread names, or null when the ps output cannot be parsed.
        return listThreadNames(pid, doLog)
    }

    override fun getProcessThreads(context: Context, doLog: Boolean): Map<String, List<String>> {
        if (!doLog) {
            return collectProcessThreads(context, doLog)
        } else {
            val startTime = System.nanoTime()
            val data = collectProcessThreads(context, doLog)
            // Elapsed nanoseconds are divided by 1,000,000, so 2,500,000 ns is logged as 2.50
            // millis.
            val stamp = System.nanoTime() - startTime
            "\tTPs Thread Runtime Info Cost: %.2f millis\n\n".format(stamp / 1_000_000f).postInfo(this)
            return data
        }
    }

    private fun collectProcessThreads(context: Context, doLog: Boolean):  Map<String, List<String>> {
        val runningProcessMap1 = ProcessManager.getRunningProcessMap(context)
        // Entries are copied to pairs so they can be walked in reverse. Each key becomes a result
        // key and each value is used as the pid.
        val entries1 = runningProcessMap1.entries.map { Pair(it.key, it.value) }

        val data = HashMap<String, List<String>>()

        for (entry in entries1.reversed()) {
            if (doLog) {
                ("Process:" + entry.first + "\tpid:" + entry.second + "\n").postInfo(this)
            }
            val threadNames = listThreadNames(entry.second, doLog)
            if (doLog) {
                ("Thread count:" + (threadNames?.size ?: 0) + "\n").postInfo(this)
            }
            // Processes whose output could not be parsed are left out of the result, while their
            // thread count is still logged as 0.
            if (threadNames != null) {
                data[entry.first] = threadNames
            }

            if (doLog) {
                ThreadLogger.logThreadList(threadNames)
            }
        }
        return data
    }

    override fun getSummary(): String? {
        return null
    }
}
