/*
 * Gathers memory, thread and file-limit figures for a process from several sources: the JVM
 * Runtime, android.os.Debug native-heap counters, ActivityManager process memory stats, reads of
 * /proc/<pid>/status and /proc/<pid>/limits, and the stdout of spawned processes that are fed
 * commands on stdin. Public methods read raw text or numbers and hand them to private helpers,
 * which either format a count into a readable string (formatBytes, formatKbSize) or split a text
 * row into a keyed map (parseFreeEntry). The object keeps no mutable state, and each call opens,
 * reads and closes its own file or process, so calls need no particular order. Failures are
 * absorbed: I/O and parse errors are logged, often only when debug is true, and come back as empty
 * strings, empty maps or zero.
 */
package app.cpu

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Debug
import android.os.Process
import xy.async.log.AsyncLog
import com.lorvodex.utils.XYUtilsCenter
import java.io.DataOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.util.Locale

object MemoryStats {

    /**
     * Binary unit sizes. GB is 1,073,741,824, which still fits in Int, so these constant
     * expressions do not overflow.
     */
    private const val KB = 1024
    private const val MB = 1024 * 1024
    private const val GB = 1024 * 1024 * 1024

    /**
     * Picks the largest unit the value reaches and passes both the raw count and the scaled double
     * to the format. For example, 3,145,728 bytes is at least MB but below GB, so the MB branch
     * receives 3.0. Values under 1024, including zero and negatives, fall through to the plain
     * decimal string.
     */
    private fun formatBytes(bytes: Long): String {
        if (bytes >= GB) {
            return String.format("", bytes, bytes / GB.toDouble())
        } else if (bytes >= MB) {
            return String.format("", bytes, bytes / MB.toDouble())
        } else if (bytes >= KB) {
            return String.format("", bytes, bytes / KB.toDouble())
        }
        return bytes.toString()
    }

    /**
     * Lets callers pass any column. Numeric text is parsed as a Long and formatted, while
     * non-numeric text such as a row label is returned as it came in.
     */
    private fun formatByteString(bytes: String): String {
        try {
            return formatBytes(bytes.toLong())
        } catch (e: NumberFormatException) {
            return bytes
        }

    }

    // hasUnit: the value still carries its unit text, which is removed before parsing
    private fun formatKbSize(vmSizeInKb: String, hasUnit: Boolean = true): String {
        if (vmSizeInKb.isBlank()) {
            return vmSizeInKb
        }
        val sizeInKb: Int
        try {
            // The text is lowercased with the default locale before any unit text is stripped. The
            // value must then trim down to a plain Int.
            var value = vmSizeInKb.lowercase(Locale.getDefault())
            if (hasUnit) {
                value = value.replace("", "")
            }
            sizeInKb = value.trim().toInt()
        } catch (e: NumberFormatException) {
            // Unparseable text is not an error here. The original string comes back, with a suffix
            // appended when hasUnit is false.
            return if (!hasUnit) vmSizeInKb + "" else vmSizeInKb
        }
        if (sizeInKb >= MB) {
            return String.format("", sizeInKb, sizeInKb.toDouble() / MB)
        } else if (sizeInKb >= KB) {
            return String.format("", sizeInKb, sizeInKb.toDouble() / KB)
        }
        // Values under 1024 kB are not scaled. They are returned as given, with the same suffix
        // rule as the parse-failure path.
        return if (!hasUnit) vmSizeInKb + "" else vmSizeInKb
    }

    // Maps the columns of one row of the "free" output onto the header keys
    private fun parseFreeEntry(entry: String, keyList: List<String>): Map<String, String> {
        val columns = entry.split(" ").filter { !it.isBlank() }
        val entryMap = LinkedHashMap<String, String>()
        columns.forEachIndexed { index, column ->
            if (index == 0) {
                entryMap[keyList[index]] = column.replace(":", "")
            } else if (index < keyList.size) {
                entryMap[keyList[index]] = formatByteString(column)
            }
        }
        return entryMap
    }

    /**
     * Integer division truncates, so 1.9 MB becomes 1. The Long result is then narrowed to Int.
     */
    private fun bytesToMb(bytes: Long): Int {
        return (bytes / MB).toInt()
    }

    private fun nativeHeapAllocatedMb(): Int {
        return bytesToMb(Debug.getNativeHeapAllocatedSize())
    }

    private fun nativeHeapFreeMb(): Int {
        return bytesToMb(Debug.getNativeHeapFreeSize())
    }

    private fun nativeHeapSizeMb(): Int {
        return bytesToMb(Debug.getNativeHeapSize())
    }

    /**
     * Reads the status file line by line and keeps the lines that pass the prefix filter. Each
     * kept line is split on ':', its tabs are stripped, and the value is lowercased, trimmed and
     * parsed as a Long. A value that does not parse is stored as 0 rather than skipped, so a key
     * can be present with a zero value. An empty map means the file could not be opened or no line
     * matched.
     */
    private fun getVmOutlineStats(pid: Int, debug: Boolean): Map<String, Long> {
        val startTime = System.nanoTime()
        val vmOutlineStats = hashMapOf<String, Long>()
        // A null return means the file could not be opened. In that case the method skips straight
        // to returning an empty map.
        val vmOutline = AsyncLog.createRandomAccessFile(this, "/proc/${pid}/status", "", debug)

        // collect the matching lines of the /proc/<pid>/status file
        var vmOutlineLines = listOf<String>()
        if (vmOutline != null) {
            val lines = mutableListOf<String>()
            try {
                var line = vmOutline.readLine()
                while (line != null) {
                    if (line.startsWith("", ignoreCase = true)) {
                        lines.add(line)
                    }
                    line = vmOutline.readLine()
                }
            } catch (e: FileNotFoundException) {
                if (debug) AsyncLog.postError(vmOutline, throwable = e);
            } catch (e: IOException) {
                if (debug) AsyncLog.postError(vmOutline, throwable = e);
            } finally {
                try {
                    vmOutline.close()
                } catch (e: IOException) {
                    if (debug) AsyncLog.postError(vmOutline, throwable = e);
                }
            }
            vmOutlineLines = lines
        }

        if (vmOutlineLines.isNotEmpty()) {
            for (line in vmOutlineLines) {
                val parts = line.split(":")
                // Only lines with exactly one colon are kept. A value that itself contains ':'
                // would split into three parts, so that line is ignored.
                if (parts.size == 2) {
                    val key = parts[0]
                    val value = parts[1].replace("\t","").lowercase(Locale.getDefault()).replace("", "").trim()
                    var parsedValue = 0L;
                    try {
                        parsedValue = value.toLong()
                    } catch (e: Exception) {
                        parsedValue = 0
                    }
                    vmOutlineStats[key] = parsedValue
                }
            }

            if (debug) {
                AsyncLog.postInfo(this, "\t[Vm Outline]:")
                for ((key, value) in vmOutlineStats) {
                    AsyncLog.postInfo(this, "\t$key\t\t\t:$value")
                }
            }
        }
        if (debug) {
            // The elapsed nanoseconds divided by 1e6 give milliseconds. This timing is only logged
            // in debug mode.
            AsyncLog.postInfo(this, String.format("\tLinux file system full info Cost: %.2f millis\n\n",
                (System.nanoTime() - startTime) / 1E06F))
        }
        return vmOutlineStats
    }

    /**
     * Spawns a process, writes "free" and then "exit" to its stdin, waits for it to finish, and
     * then takes whatever stdout has buffered. The first output line becomes the key list, and
     * each later row starting with one of the accepted prefixes is turned into one map by
     * parseFreeEntry. The list is empty when there is no output, an empty header, or an I/O
     * failure.
     */
    fun getAppMemInfo(debug: Boolean): List<Map<String, String>> {
        val startTime = System.nanoTime()
        var freeOutput: String? = null
        var out: DataOutputStream? = null
        var input: InputStream? = null
        try {
            val p = Runtime.getRuntime().exec("")
            out = DataOutputStream(p.getOutputStream())
            input = p.getInputStream()

            out.writeBytes("free\n")
            out.flush()
            // The trailing "exit" ends the spawned process. Without it, waitFor below would not
            // return.
            out.writeBytes("exit\n")
            out.flush()

            p.waitFor()

            // Only bytes already buffered are taken. The first byte is read on its own, and the
            // count from available() sizes the rest, so the array is available + 1 long with the
            // first byte at slot 0.
            if (input.available() > 0) {
                val firstByte = input.read().toByte()
                val available = input.available()
                val bytes = ByteArray(available + 1)
                bytes[0] = firstByte
                input.read(bytes, 1, available)
                freeOutput = String(bytes, Charsets.UTF_8).trim()
            }
        } catch (e: IOException) {
            AsyncLog.postError(this, throwable = e);
        } finally {
            try {
                out?.close()
            } catch (e: IOException) {
                AsyncLog.postError(this, throwable = e);
            }
            try {
                input?.close()
            } catch (e: IOException) {
                AsyncLog.postError(this, throwable = e);
            }
        }

        val memInfo = ArrayList<Map<String, String>>()
        if (freeOutput != null) {
            val lines = freeOutput.split("\n").map { it.trim() }
            if (lines.isNotEmpty()) {
                // the first line holds the column names
                val keyList = lines.first().split(" ").filter { !it.isBlank() }.toMutableList()
                if (keyList.isNotEmpty()) {
                    // "name" is prepended because the label column of each row has no header. For
                    // example, header "total used free" and row "Mem: 100 50 50" give keys [name,
                    // total, used, free], and each value lines up with its column.
                    keyList.add(0, "name")
                    val entries = lines.filterIndexed { index, line ->
                        index != 0 && (line.trim().lowercase(Locale.ROOT).startsWith("")
                                || line.trim().lowercase(Locale.ROOT).startsWith("swap"))
                    }
                    for (entry in entries) {
                        memInfo.add(parseFreeEntry(entry, keyList))
                    }
                }
            }
        }
        if (debug) {
            AsyncLog.postInfo(this, String.format("\tLinux file system app mem info Cost: %.2f millis\n\n",
                (System.nanoTime() - startTime) / 1E06F))
        }
        return memInfo
    }

    fun getUsedJavaHeapMb(): Int {
        // Used heap is the allocated total minus its free part, truncated to whole megabytes.
        return bytesToMb(Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory())
    }

    /**
     * "max" is the ceiling the heap may grow to. "free" is the unused part of the currently
     * allocated "total", so free is not measured against max.
     */
    fun getJavaHeapSizes(): HashMap<String, String> {
        return hashMapOf(
            "max" to formatBytes(Runtime.getRuntime().maxMemory()),
            "free" to formatBytes(Runtime.getRuntime().freeMemory()),
            "total" to formatBytes(Runtime.getRuntime().totalMemory())
        )
    }

    fun getProcFileCount(): Int {
        // Counts the entries of this process's own /proc directory. It returns 0 when listFiles
        // yields null.
        val procDir = File("/proc/${Process.myPid()}")
        return procDir.listFiles()?.size ?: 0
    }

    fun getThreadCount(): Int {
        // Thread.getAllStackTraces maps each live thread to its stack, so the map's size is the
        // live thread count at that moment.
        val threadSet = Thread.getAllStackTraces()
        return threadSet.size
    }

    /**
     * Gives the same three native-heap figures as getNativeHeapInfo, but as megabytes truncated by
     * bytesToMb instead of formatted strings.
     */
    fun getNativeHeapInfoMb(): Map<String, Int> {
        return hashMapOf(
            "heap" to nativeHeapSizeMb(),
            "free" to nativeHeapFreeMb(),
            "allocated" to nativeHeapAllocatedMb()
        )
    }

    fun getNativeHeapInfo(): Map<String, String> {
        return hashMapOf(
            "heap" to formatBytes(Debug.getNativeHeapSize()),
            "free" to formatBytes(Debug.getNativeHeapFreeSize()),
            "allocated" to formatBytes(Debug.getNativeHeapAllocatedSize())
        )
    }

    fun getVmSize(): String {
        // Returns the raw text after the key, in the file's own units and unformatted. The result
        // is empty when the key is absent or the file is unreadable.
        return readProcStatusValue(Process.myPid(), "VmSize",false)
    }

    fun getVmPeak(): String {
        return readProcStatusValue(Process.myPid(), "VmPeak",false)
    }

    fun getProcStatus(): String {
        return readProcStatusValue(Process.myPid(), "", false)
    }

    fun getProcessMemoryStats(debug: Boolean): Map<String, Long> {
        return getVmOutlineStats(Process.myPid(), debug)
    }

    /**
     * Scans the status file for the first line starting with the key followed by a colon. The
     * colon makes the match exact, so a longer key with the same prefix does not match. For
     * example, "VmPeak:\t  12345 kB" loses its "VmPeak:" label, then its tabs, and trims down to
     * "12345 kB". The result stays empty when nothing matches.
     */
    private fun readProcStatusValue(pid: Int, key: String, debug: Boolean): String {
        val startTime = System.nanoTime()
        val statusFile = AsyncLog.createRandomAccessFile(this,"/proc/${pid}/status", "", debug)
        var vmSize = ""

        if (statusFile != null) {

            var vmSizeLine: String? = null
            try {
                var line = statusFile.readLine()
                while (line != null) {
                    if (line.startsWith("${key}:")) {
                        vmSizeLine = line
                        break
                    }
                    line = statusFile.readLine()
                }
            } catch (e: FileNotFoundException) {
                if (debug) AsyncLog.postError(statusFile, throwable = e);
            } catch (e: IOException) {
                if (debug) AsyncLog.postError(statusFile, throwable = e);
            } finally {
                try {
                    // Closing happens in finally, so the file is released even if a read throws.
                    statusFile.close()
                } catch (e: IOException) {
                    if (debug) AsyncLog.postError(statusFile, throwable = e);
                }
            }
            if (vmSizeLine != null) {
                vmSize = vmSizeLine.replace("${key}:", "")
                vmSize = vmSize.replace("\t", "").trim()
            }
        }

        if (debug) {
            AsyncLog.postInfo(this, String.format("\tLinux file system $key info Cost: %.2f millis\n\n",
                (System.nanoTime() - startTime) / 1E06F))
        }
        return vmSize
    }

    /**
     * Uses the same spawn-write-exit-wait pattern as getAppMemInfo. It writes a line built from
     * the pid to the process and searches the output for the "Threads:" row. The label and tabs
     * are stripped and the rest is parsed as an Int. The result is 0 when there is no output, no
     * such row, or unparseable text.
     */
    fun getThreadCountByShell(pid: Int): Int {
        val startTime = System.nanoTime()
        var threadCount = 0;
        var procStatusToString: String? = null;
        var out: DataOutputStream? = null
        var input: InputStream? = null
        try {
            val p = Runtime.getRuntime().exec("")
            out = DataOutputStream(p.getOutputStream())
            input = p.getInputStream()

            out.writeBytes("$pid/status\n")
            out.flush()
            out.writeBytes("exit\n")
            out.flush()

            p.waitFor()

            if (input.available() > 0) {
                val firstByte = input.read().toByte()
                val available = input.available()
                val bytes = ByteArray(available + 1)
                bytes[0] = firstByte
                input.read(bytes, 1, available)
                procStatusToString = String(bytes, Charsets.UTF_8).trim()
            }
        } catch (e: IOException) {
            AsyncLog.postError(this, throwable = e);
        } finally {
            try {
                out?.close()
            } catch (e: IOException) {
                AsyncLog.postError(this, throwable = e);
            }
            try {
                input?.close()
            } catch (e: IOException) {
                AsyncLog.postError(this, throwable = e);
            }
        }

        if (procStatusToString != null) {
            // Each line is trimmed, so the "Threads:" prefix test is not thrown off by leading
            // whitespace.
            val lines = procStatusToString.split("\n").map { it.trim() }
            if (lines.isNotEmpty()) {
                val threadsLine = lines.firstOrNull { it.startsWith("Threads:") }
                if (threadsLine != null) {
                    var vmSize = threadsLine.replace("Threads:", "")
                    vmSize = vmSize.replace("\t", "")

                    try {
                        threadCount = vmSize.toInt()
                    } catch (e: NumberFormatException) {
                        AsyncLog.postError(this, throwable = e);
                        threadCount = 0
                    }
                }
            }
        }
        // This timing is logged on every call, whether or not debug is set.
        AsyncLog.postInfo(this, String.format("\tThread Count runtime Cost: %.2f millis\n\n",
            (System.nanoTime() - startTime) / 1E06F))
        return threadCount

    }

    /**
     * Reads the limits table from a spawned process, then uses the character offsets of "Soft
     * Limit" and "Hard Limit" in the header as column positions in the "Max open files" row. This
     * depends on the table being column-aligned: the text from each offset onward is split and its
     * first piece is taken as the limit. A structural failure returns an empty map, while a piece
     * that does not parse becomes 0.
     */
    fun getFileLimitsByShell(pid: Int, debug: Boolean): Map<String, Int> {
        var procStatusToString: String? = null;
        var out: DataOutputStream? = null
        var input: InputStream? = null
        try {
            val p = Runtime.getRuntime().exec("")
            out = DataOutputStream(p.getOutputStream())
            input = p.getInputStream()

            out.writeBytes("$pid/limits\n")
            out.flush()
            out.writeBytes("exit\n")
            out.flush()

            p.waitFor()

            if (input.available() > 0) {
                val firstByte = input.read().toByte()
                val available = input.available()
                val bytes = ByteArray(available + 1)
                bytes[0] = firstByte
                input.read(bytes, 1, available)
                procStatusToString = String(bytes, Charsets.UTF_8).trim()
            }
        } catch (e: IOException) {
            if(debug) AsyncLog.postError(this, throwable = e);
        } finally {
            try {
                out?.close()
            } catch (e: IOException) {
                if(debug) AsyncLog.postError(this, throwable = e);
            }
            try {
                input?.close()
            } catch (e: IOException) {
                if(debug) AsyncLog.postError(this, throwable = e);
            }
        }

        // Missing output, a missing header column or a missing row all give an empty map. Callers
        // therefore see absent keys here, not zero values.
        if(procStatusToString == null) return hashMapOf()

        val lines = procStatusToString.split("\n").map { it.trim() }
        if(lines.isEmpty()) return hashMapOf()

        val softLimitCol = lines[0].indexOf("Soft Limit")
        val hardLimitCol = lines[0].indexOf("Hard Limit")
        if(softLimitCol<0 || hardLimitCol<0) return hashMapOf()
        val maxFileCountLines = lines.firstOrNull { it.startsWith("Max open files") }

        if(maxFileCountLines==null)return hashMapOf()
        var softLimit = maxFileCountLines.substring(softLimitCol).split(*charArrayOf()).firstOrNull()
        if(softLimit==null)return hashMapOf()

        var hardLimit = maxFileCountLines.substring(hardLimitCol).split(*charArrayOf()).firstOrNull()
        if(hardLimit==null)return hashMapOf()
        var softLimitInt: Int
        var hardLimitInt: Int
        try {
            softLimitInt = softLimit.toInt()
        } catch (e: NumberFormatException) {
            AsyncLog.postError(this, throwable = e);
            softLimitInt = 0
        }

        try {
            hardLimitInt = hardLimit.toInt()
        } catch (e: NumberFormatException) {
            AsyncLog.postError(this, throwable = e);
            hardLimitInt = 0
        }

        return hashMapOf(
            "SoftLimit" to softLimitInt,
            "HardLimit" to hardLimitInt
        )
    }

    /**
     * Parses the same table as getFileLimitsByShell, but reads the limits file directly and leaves
     * both limits as unparsed strings. The run block with labelled returns lets every early exit
     * produce an empty map while still reaching the timing log below.
     */
    fun getFileLimits(pid: Int, debug: Boolean): Map<String, String> {
        val startTime = System.nanoTime()
        val fileLimits: Map<String, String> = run {
            try {
                val fileLimitsFile = AsyncLog.createRandomAccessFile(this, "/proc/${pid}/limits","", debug)
                    ?: return@run hashMapOf<String, String>()

                // The header must be the first line, since its column offsets drive the parsing.
                // An empty file ends here with an empty map.
                val headerLine = fileLimitsFile.readLine() ?: return@run hashMapOf<String, String>()
                var maxFileCountLine: String? = null
                try {
                    maxFileCountLine = fileLimitsFile.readLine()
                    while (maxFileCountLine != null) {
                        if (maxFileCountLine.startsWith("Max open files")) {
                            break
                        }
                        maxFileCountLine = fileLimitsFile.readLine()
                    }
                } catch (e: IOException) {
                    if(debug) AsyncLog.postError(fileLimitsFile, throwable = e);
                    // On a read error the row is discarded, so the method returns an empty map
                    // instead of partial data.
                    maxFileCountLine = null
                } finally {
                    try {
                        fileLimitsFile.close()
                    } catch (e: IOException) {
                        if(debug) AsyncLog.postError(fileLimitsFile, throwable = e);
                    }
                }

                if(maxFileCountLine == null) return@run hashMapOf<String, String>()

                val softLimitCol = headerLine.indexOf("Soft Limit")
                val hardLimitCol = headerLine.indexOf("Hard Limit")
                if(softLimitCol<0 || hardLimitCol<0) return@run hashMapOf<String, String>()

                val softLimit = maxFileCountLine.substring(softLimitCol).split(*charArrayOf()).firstOrNull()
                    ?: return@run hashMapOf<String, String>()

                val hardLimit = maxFileCountLine.substring(hardLimitCol).split(*charArrayOf()).firstOrNull()
                    ?: return@run hashMapOf<String, String>()

                return@run hashMapOf(
                    "SoftLimit" to softLimit,
                    "HardLimit" to hardLimit
                )
            } catch (e: IOException) {
                if(debug) AsyncLog.postError(this, throwable = e);
                return@run hashMapOf<String, String>()
            }
        }

        if (debug) {
            AsyncLog.postInfo(this, String.format("\tLinux file system MaxOpenfile info Cost: %.2f millis\n\n",
                (System.nanoTime() - startTime) / 1E06F))
        }
        return fileLimits
    }

    /**
     * Reads the status file directly and finds the first "Threads:" line. The label and tabs are
     * stripped and the rest is parsed as an Int. The result is 0 when the file cannot be opened,
     * the line is absent, or the text does not parse.
     */
    fun getThreadCountFromStatus(pid: Int, debug: Boolean): Int {
        val startTime = System.nanoTime()
        var threadCount = 0
        var threadCountLine: String?
        var threadCountString: String

        val statusFile = AsyncLog.createRandomAccessFile(this,"/proc/${pid}/status", "", debug)

        if (statusFile != null) {
            threadCountLine = null
            try {
                var line = statusFile.readLine()
                while (line != null) {
                    if (line.startsWith("Threads:")) {
                        threadCountLine = line
                        break
                    }
                    line = statusFile.readLine()
                }
            } catch (e: FileNotFoundException) {
                if(debug) AsyncLog.postError(statusFile, throwable = e);
            } catch (e: IOException) {
                if(debug) AsyncLog.postError(statusFile, throwable = e);
            } finally {
                try {
                    statusFile.close()
                } catch (e: IOException) {
                    if(debug) AsyncLog.postError(statusFile, throwable = e);
                }
            }

            if (threadCountLine != null) {
                threadCountString = threadCountLine.replace("Threads:", "")
                threadCountString = threadCountString.replace("\t", "")
                try {
                    threadCount = threadCountString.toInt()
                } catch (e: NumberFormatException) {
                    if(debug) AsyncLog.postError(this, throwable = e);
                    threadCount = 0
                }
            }
        }
        if (debug) {
            AsyncLog.postInfo(this, String.format("\tLinux file system Fd info Cost: %.2f millis\n\n",
                (System.nanoTime() - startTime) / 1E06F))
        }
        return threadCount
    }

    /**
     * Only fills the map on API 23 and above; older versions get an empty map. The method asks
     * ActivityManager about this process alone and copies each memoryStats entry, whose values are
     * kilobyte counts, through formatKbSize with hasUnit false.
     */
    fun getFreeMemoryInfo(): Map<String, String> {
        val result = mutableMapOf<String, String>()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val am = XYUtilsCenter.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val processMemoryInfoArray = am.getProcessMemoryInfo(intArrayOf(Process.myPid()))

            // Prüfe, ob das Array nicht leer ist
            if (processMemoryInfoArray.isEmpty()) {
                return hashMapOf()
            }

            // One pid was requested, so the single result sits at index 0.
            val memoryInfo = processMemoryInfoArray[0]
            val memoryStats: Map<String, String> = memoryInfo.memoryStats

            for ((key, value) in memoryStats) {
                // For example, "2097152" is formatted in the gigabyte-scale branch with 2.0. A
                // value below 1024, or one that is not numeric, keeps its original text plus the
                // suffix.
                result[key] = formatKbSize(value, false)
            }
        }

        return result
    }
}
