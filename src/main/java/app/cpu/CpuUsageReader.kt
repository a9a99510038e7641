/*
 * Measures per-thread CPU usage of the current process by running top in a shell and keeping only
 * the threads above 1 percent. getThreadCpuUsage is the entry point. It returns null when the
 * build check fails; otherwise it passes the output of runTopCommand to filterHighUsage.
 * runTopCommand blocks until the shell exits, so both methods must run off the main thread. Data
 * rows are parsed only after a header line containing both [%CPU] and %MEM has been found, and
 * rows before that header are ignored.
 */
package app.cpu

import android.os.Process
import androidx.annotation.WorkerThread
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import xy.utils.log.postError
import xy.utils.device.BuildVersionCheck

object CpuUsageReader {

    /**
     * 过滤占用超过1%的threadHash
     */
    @JvmStatic
    @WorkerThread
    private fun filterHighUsage(
        map: MutableMap<String, String>
    ): MutableMap<String, Float>? {
        // The map stays null until the first entry qualifies, so the caller gets null rather than
        // an empty map when no thread is above 1 percent.
        var filteredMap: HashMap<String, Float>? = null
        map.map {
            // Each run of digits, together with any minus sign before it, becomes "?". For
            // example, "pool-3-thread-12" becomes "pool?-thread?", so numbered threads share one
            // key and the last one iterated overwrites the others.
            val groupName = it.key.replace(Regex("-?[0-9]\\d*"), "?")
            // Values that don't parse as a float, such as "25%" with its percent sign, become null
            // and are dropped.
            val percent = try {
                it.value.toFloat()
            } catch (e: NumberFormatException) {
                null
            }
            if (percent != null && percent > 1.0F) {
                if (filteredMap == null) {
                    filteredMap = hashMapOf()
                }
                filteredMap?.set(groupName, percent)
            }
        }
        return filteredMap
    }

    /**
     * 执行top命令统计
     */
    @WorkerThread
    @Suppress("SameParameterValue")
    private fun runTopCommand(doLog: Boolean): MutableMap<String, String>? {
        var outInput: InputStream? = null
        var dataOutputStream: DataOutputStream? = null
        var strExec: String? = null
        try {
            val process = Runtime.getRuntime().exec("sh") ?: return null
            dataOutputStream = DataOutputStream(process.outputStream)
            outInput = process.inputStream
            // -H lists threads rather than processes, -p limits the output to this process, and -n
            // 1 makes top print a single snapshot and then end.
            val exec = "top -H -p " + Process.myPid() + " -m 10 -d 10 -n 1\n"
            dataOutputStream.writeBytes(exec)
            dataOutputStream.flush()
            // Sending exit ends the shell after top finishes, which lets waitFor below return.
            dataOutputStream.writeBytes("exit\n")
            dataOutputStream.flush()
            process.waitFor()
            // Only the bytes available after the process ends are read. The first byte is read on
            // its own, and the rest of the buffer is then filled after it.
            if (outInput.available() > 0) {
                val firstByte = outInput.read().toByte()
                val available = outInput.available()
                val bytes = ByteArray(available + 1)
                bytes[0] = firstByte
                outInput.read(bytes, 1, available)
                strExec = String(bytes)
            }
        } catch (e: IOException) {
            if (doLog) postError(throwable = e)
        } finally {
            //关闭流
            try {
                dataOutputStream?.close()
            } catch (e: IOException) {
                if (doLog) postError(throwable = e)
            }
            try {
                outInput?.close()
            } catch (e: IOException) {
                if (doLog) postError(throwable = e)
            }
        }

        strExec?.let {
            var parts: List<String> =
                it.split("\n").filter { line -> line.isNotBlank() }

            parts = parts.map { part ->
                part.replace("\r", "")
            }
            if (parts.isEmpty()) return null

            //匹配是的什么top程序
            val listResult: MutableMap<String, String> =
                HashMap()

            var hasCheck = false

            var cpuColumn = -1
            var threadColumn = -1


            for (part in parts) {
                line@ if (!hasCheck) {
                    if (part.contains("[%CPU]", ignoreCase = true) && part.contains("%MEM", ignoreCase = true)) {
                        val data =
                            part.split(" ").filter { token -> token.trim().isNotBlank() }
                                .toTypedArray()

                        // 正常情况 top 的返回
                        // 3008 3026 2  0 R 25% 0.00% 0:14.96 adbd

                        cpuColumn = data.indexOf("S[%CPU]")
                        // The lookup needs the exact token "S[%CPU]", so a header that passes the
                        // looser check above but lacks this token makes the whole call return
                        // null.
                        if (cpuColumn == -1) return null
                        if (data[0].trim().equals(
                                "pid",
                                ignoreCase = true
                            )
                        ) {
                            // When the first header token is "pid", both column indexes are
                            // shifted by one before the data rows are read.
                            cpuColumn++
                        }


                        threadColumn = data.indexOf("THREAD")

                        if (threadColumn == -1) return null
                        if (data[0].trim().equals(
                                "pid",
                                ignoreCase = true
                            )
                        ) {
                            threadColumn++
                        }
                        hasCheck = true
                    }

                } else {
                    //正常过程
                    //3008 3026 adbd       25% 2 0.00% 25% 0.10% 0.00% 24.74% 0.00% 0:14.95

                    val datas = part.split(" ")
                            .filter { token -> token.trim().isNotBlank() }

                    // The header tokens are split the same way as data rows, so the value at index
                    // "cpuColumn" is this thread's CPU percentage string.
                    val cpuUsage = datas[cpuColumn]
                    // Thread names may contain spaces, so the name is cut from the raw line by
                    // position instead of being taken as a token. It starts right after the first
                    // occurrence of the value in the column before THREAD.
                    val columnBeforeThread = datas[threadColumn - 1]
                    val index = part.indexOf(columnBeforeThread) + columnBeforeThread.length

                    // At most 16 characters are taken. For example, if the preceding value ends at
                    // position 30 of a 60-character line, the name is characters 30 to 45,
                    // trimmed.
                    val endIndex = if (index + 16 < part.length) {
                        index + 16
                    } else {
                        part.lastIndex
                    }
                    part.substring(index, endIndex).let {
                        val threadName = it.trim()
                        // When a thread name repeats, the first row wins.
                        if (!listResult.containsKey(threadName)) {
                            listResult[threadName] = cpuUsage
                        }
                    }
                }
            }

            //通过线程名称来命名
            return listResult
        }
        // Reached when no output was read, for example after an IOException.
        return null
    }

    /**
     * 获取当前线程池的进行状态
     */
    @JvmStatic
    @WorkerThread
    @Throws(InterruptedException::class)
    fun getThreadCpuUsage(doLog: Boolean): Map<String, Float?>? {
        if (!BuildVersionCheck.isSupported()) return null
        return runTopCommand(doLog)?.let {
            filterHighUsage(it)
        }
    }
}
