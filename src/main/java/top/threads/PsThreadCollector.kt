/*
 * Collects thread names by running ps in a child sh shell, either for this process or for each
 * running process that ProcessManager reports. fetchThreadNames runs ps for one pid through
 * shellSync, drops CMD header lines and returns what remains. When exactly one line remains, it
 * stores that line in mProcessName and returns null. getProcessName returns that field, so it
 * holds the most recent single-line result.
 */
package top.threads

import android.content.Context
import android.os.Process
import lib.xy.utils.monitor.thread.probe.ProbeBase
import app.util2.ProcessManager
import lib.xy.utils.monitor.log.logMessage
import lib.xy.utils.monitor.log.postError
import java.io.Closeable
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * 使用 ps 收集进程和线程信息探针的实现类
 */
public class PsThreadCollector: ProbeBase {
    private var mProcessName: String? = null
    
    private fun fetchThreadNames(pid: Int, doLog: Boolean): List<String>? {
        // The -o CMD option prints only the command column, so each line after the CMD header is
        // one thread name.
        val result = shellSync("ps -T -p $pid -w -M -o CMD\n", doLog) ?: return null
        val list = result.split("\n").asSequence().map { it.trim() }
        val retList = list.filter { it != "CMD" }.toList()
        // 只剩一行时不返回列表，只记录该行（表头行记为 "Only Title"）
        if (retList.size == 1) {
            if (retList[0].startsWith("USER ") || retList[0].endsWith(" NAME")) {
                mProcessName = "Only Title"
            } else {
                mProcessName = retList[0]
            }
            // For example, output "CMD\nmain\nRenderThread" yields ["main", "RenderThread"], while
            // "CMD\nmain" sets mProcessName to "main" and returns null; output of only "CMD"
            // yields an empty list.
            return null
        }
        return retList
    }
    
    private fun shellSync(cmd: String, doLog: Boolean): String? {
        var os: DataOutputStream? = null
        var input: InputStream? = null
        try {
            // The command and then exit are written to the shell's stdin, so the shell ends and
            // waitFor can return.
            val process = Runtime.getRuntime().exec("sh")
            os = DataOutputStream(process.outputStream)
            input = process.inputStream
            os.run {
                writeBytes(cmd)
                flush()
                writeBytes("exit\n")
                flush()
            }
            
            process.waitFor()
            // Output is read only after the process exits: one blocking read, then whatever
            // available() reports; no buffered output gives null.
            return if (input.available() > 0) {
                val first = input.read().toByte()
                val available = input.available()
                val buffer = ByteArray(available + 1)
                buffer[0] = first
                input.read(buffer, 1, available)
                String(buffer, Charsets.UTF_8).trim()
            }
            else null
        } catch (ex: IOException) {
            // The exception is reported only when doLog is set; control then falls through to
            // return null.
            if (doLog) postError<Unit>(e = ex)
        } finally {
            closeQuietly(os, doLog)
            closeQuietly(input, doLog)
        }
        return null
    }
    
    private fun closeQuietly(closeable: Closeable?, doLog: Boolean) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            if (doLog) postError<Unit>(e = e)
        }
    }
    
    /**
     * 获取当前进程内的线程
     */
    override fun listCurrentThreads(context: Context, doLog: Boolean): List<String>? {
        return fetchThreadNames(Process.myPid(), doLog)
    }
    
    /**
     * 获取各运行进程的当前线程
     */
    override fun getThreadsByProcess(context: Context, doLog: Boolean): Map<String, List<String>> {
        val start = if (doLog) System.nanoTime() else 0L
        val result = HashMap<String, List<String>>()
        // Processes are visited in reverse of the map's order; a process whose fetch returns null
        // is logged but left out of the result.
        ProcessManager.getRunningProcessMap(context)
            .asSequence()
            .map { Pair(it.key, it.value) }
            .toList()
            .asReversed()
            .forEach { pair ->
                if (doLog) logMessage("Process:${pair.first}\tpid:${pair.second}\n")
                val list = fetchThreadNames(pair.second, doLog)
                if (doLog) logMessage("Thread count:${list?.size ?: 0}\n")
                if (list != null) {
                    result[pair.first] = list
                }
                if (doLog) ThreadLogger.logThreadList(list)
            }
        if (doLog) {
            val end = System.nanoTime()
            // Nanoseconds divided by 1,000,000 give milliseconds, so 2,500,000 ns prints as 2.50.
            val cost = (end - start) / 1000000f
            val msg = String.format("\tPs Thread Runtime Info Cost: %.2f millis\n\n", cost)
            logMessage(msg)
        }
        return result
    }
    
    override fun isPsUnavailable(doLog: Boolean): Boolean {
        val cmd = "ps --version\n"
        // True only for exactly one nonblank line that is not a USER…NAME header; no output or
        // several lines return false.
        val msg = shellSync(cmd, doLog)
        if (msg.isNullOrBlank()) {
            return false
        }
        val lines = msg.split("\n")
        if (lines.isEmpty() || lines.size > 1) {
            return false
        }
        val first = lines[0]
        return !(first.startsWith("USER") && first.endsWith("NAME"))
    }
    
    override fun getProcessName(): String? = mProcessName
}
