/*
 * Collects thread and memory diagnostics for the current process and answers ThreadInfoProvider
 * queries by delegating to lazily created fetchers and one ProcSystemAnalysis instance. Thread
 * names are checked against a regex and normalized, so numbered variants of one thread family
 * collapse into a single key before they are counted or merged. Name and stack collection picks a
 * fetcher by OS version, then falls back through ps, a second ps variant and top whenever the
 * earlier one returns nothing. The memory getters turn kilobyte strings into whole megabytes.
 * Beyond its lazy singletons, the object keeps no mutable state.
 */
package app.thread.analysis

import android.annotation.TargetApi
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import androidx.annotation.RestrictTo
import app.thread.analysis.fetch.ProcThreadFetch
import app.thread.analysis.fetch.PsThreadFetch
import app.thread.analysis.fetch.TPsThreadFetch
import app.thread.analysis.fetch.TopThreadFetch
import app.thread.analysis.impl.ISuitableThreadFetch
import app.thread.analysis.impl.ThreadInfoProvider
import app.thread.analysis.sys.ProcSystemAnalysis
import app.thread.log.logInfo
import app.thread.log.logMap
import xy.utils.device.BuildVersionCheck
import xy.utils.device.StringUtils
import com.lorvodex.utils.XYUtilsCenter
import java.util.Locale
import java.util.regex.Pattern

object SystemThreadCollector : ThreadInfoProvider {

    /**
     * Building block for the patterns below, so "-$DIGITS_REGEX+-" becomes "-[\d]+-" and
     * "Binder:${DIGITS_REGEX}+" becomes "Binder:[\d]+".
     */
    private const val DIGITS_REGEX = "[\\d]"

    /**
     * 获取所有 Activity 容器的 Activity 数.
     */
    @JvmStatic
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun getTaskActivityCounts(): List<Int> {
        val am = XYUtilsCenter.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Above Q the app reads its own tasks through appTasks and returns an empty list if that
        // is null. Otherwise getRunningTasks is asked for at most 10 tasks.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            val list = am.appTasks ?: return emptyList()
            return list.map { it.taskInfo }.map { it.numActivities }
        } else {
            return am.getRunningTasks(10).map { it.numActivities }
        }
    }

    /**
     * Each fetcher is built on first use. Reading suitableThreadFetch builds threadFetchList,
     * which forces all four fetchers into existence at once.
     */
    private val procThreadFetch by lazy { ProcThreadFetch() }
    private val commThreadFetch by lazy { PsThreadFetch() }
    private val tCommThreadFetch by lazy { TPsThreadFetch() }
    private val topThreadFetch by lazy { TopThreadFetch() }
    private val procSystemAnalysis by lazy { ProcSystemAnalysis() }
    private val threadFetchList by lazy {
        listOf<ISuitableThreadFetch>(procThreadFetch, commThreadFetch, tCommThreadFetch, topThreadFetch)
    }
    /**
     * Always resolves to procThreadFetch, the head of the list. So getThreadNameList and
     * getThreadStackMap use it whatever the OS version, unlike collectThreadNames and
     * collectThreadStacks.
     */
    private val suitableThreadFetch by lazy { threadFetchList.first() }

    /**
     * 根据正则校验线程名.
     */
    @JvmStatic
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.TESTS)
    fun matchesThreadPattern(name: String) = fullRegex.matches(name)

    /**
     * Example: "pool-3-thread-2" becomes "pool-<M>-thread-2", so "pool-1-thread-2" and
     * "pool-3-thread-2" share one key. The Binder and ConnPoolByRoute rules apply to the output of
     * the earlier replacements, in that order.
     */
    @JvmStatic
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.TESTS)
    fun normalizeThreadName(name: String): String {
        // 替换 '-<number>-" 的系统线程
        var result = Pattern.compile("-$DIGITS_REGEX+-")
                .matcher(name)
                .replaceAll("-<M>-")
        // 替换 Binder:<number>的系统线程
        result = Pattern.compile("Binder:${DIGITS_REGEX}+")
                .matcher(result)
                .replaceAll("Binder:<M>")

        result = Pattern.compile("RefQueueWorker@org.apache.http.impl.conn.tsccm.ConnPoolByRoute@[\\S]+")
                .matcher(result)
                .replaceAll("RefQueueWorker@org.apache.http.impl.conn.tsccm.ConnPoolByRoute@<M>")
        // Counts the run of leading digit characters. "123abc" gives 3 and "abc1" gives 0.
        val chars = result.toCharArray().toList()
        var nameEnd = 0
        for (item in chars) {
            if ('0' <= item && '9' >= item) {
                nameEnd++
            } else {
                break
            }
        }
        // A name without leading digits is returned after only the three pattern replacements.
        if (nameEnd == 0) {
            return result
        }
        // 按开头数字的位数替换最后一段数字
        return StringUtils.replaceLast(result, "$DIGITS_REGEX{$nameEnd}", "<N>")
    }

    /**
     * 满足format的线程名归一化，用<number\>替代数字部分.
     * 若不满足，则不进行操作.
     */
    @JvmStatic
    private fun normalizeIfMatched(name: String) =
            if (matchesThreadPattern(name)) normalizeThreadName(name) else name

    /**
     * Versions before Oreo go straight to the /proc-based fetcher. Later versions try ps, then the
     * -T variant, then top, and the first non-empty map wins.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun collectThreadStacks(context: Context): Map<String, List<String>> {
        if (!BuildVersionCheck.isAtLeastOreo()) {
            return procThreadFetch.getThreadStacks(context, true)
        }
        val map = commThreadFetch.getThreadsByProcess(context, true)
        if (map.isNotEmpty()) {
            return map
        }

        // The -T variant is tried only when the ps fetcher's process-name string ends with one of
        // these two suffixes. In every other case an empty ps result goes straight to top.
        if (commThreadFetch.getProcessName().endsWith("bad pid '-T'")
                || commThreadFetch.getProcessName().endsWith("Only Title")) {
            val sub = tCommThreadFetch.getProcessThreads(context, true)
            if (sub.isNotEmpty()) {
                return sub
            }
        }

        return topThreadFetch.getAllProcessThreads(context, true)
    }

    /**
     * Follows the same fallback chain as collectThreadStacks. Here null and empty both count as
     * "nothing found".
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun collectThreadNames(context: Context): List<String>? {
        if (!BuildVersionCheck.isAtLeastOreo()) {
            return procThreadFetch.getThreadNames(context, true)
        }
        val list = commThreadFetch.listCurrentThreads(context, true)
        if (!list.isNullOrEmpty()) {
            return list
        }
        if (commThreadFetch.getProcessName().endsWith("bad pid '-T'")
                || commThreadFetch.getProcessName().endsWith("Only Title")) {
            val inner = tCommThreadFetch.getCurrentThreads(context, true)
            if (!inner.isNullOrEmpty()) {
                return inner
            }
        }

        return topThreadFetch.getCurrentProcessThreads(context, true)
    }

    /**
     * A null or empty input gives null, not an empty map. Each name is normalized only if it
     * matches fullRegex. Counting per resulting key turns two "pool-<M>-thread-2" entries into a
     * count of 2.
     */
    fun countThreadNames(list: List<String>?): Map<String, Int>? {
        if (list.isNullOrEmpty()) {
            return null
        }
        return list
                .map { normalizeIfMatched(it) }
                .foldRight(HashMap<String, Int>()) { item: String, acc: MutableMap<String, Int> ->
                    if (!acc.containsKey(item)) {
                        acc[item] = 1
                    } else {
                        // The containsKey check above means the value is present here, so the ?: 2
                        // fallback is only a guard against a null read.
                        acc[item] = acc[item]?.plus(1) ?: 2
                    }
                    acc
                }
    }

    /**
     * Rebuilds every entry under its normalized name and combines entries that collide. Active and
     * flagged are OR-ed and the counts are summed. Null or empty input gives null.
     */
    fun mergeThreadInfos(map: Map<String, ThreadInfo>?): Map<String, ThreadInfo>? {
        if (null == map || map.isEmpty()) {
            return null
        }
        return map
                .map {
                    ThreadInfo(
                            normalizeIfMatched(it.key),
                            it.value.active,
                            it.value.count,
                            it.value.flagged)
                }
                .foldRight(HashMap<String, ThreadInfo>()) { item: ThreadInfo, acc: MutableMap<String, ThreadInfo> ->
                    val existent = acc[item.name]
                    if (null == existent) {
                        // The ThreadInfo built in the map step above passes "flagged" on, so
                        // item.flagged holds the input's flag.
                        acc[item.name] = ThreadInfo(item.name, item.active, item.count, item.flagged)
                    } else {
                        // existent is always a ThreadInfo created inside this fold, so these
                        // writes never change the caller's values.
                        existent.active = existent.active || item.active
                        existent.count = existent.count + item.count
                        existent.flagged = existent.flagged || item.flagged
                    }
                    acc
                }
    }

    @Throws(InterruptedException::class)
    override fun getThreadStatusLines(doLog: Boolean): List<Map<String, String>> {
        // Returns the analysis result unchanged. Logging, one tab-indented line per entry, is only
        // a side effect.
        return procSystemAnalysis.getFreeMemoryInfo(doLog).also {
            if (doLog) {
                it.forEach { item -> logInfo("\t$item") }
            }
        }
    }

    override fun getThreadNameList(context: Context, doLog: Boolean): List<String>? {
        return suitableThreadFetch.fetchThreadNames(context, doLog)
    }

    override fun getMemoryStats(doLog: Boolean): Map<String, Long> {
        return procSystemAnalysis.getVmOutlineStats(doLog)
    }

    override fun getSummaryOutline(doLog: Boolean): Map<String, String> {
        return procSystemAnalysis.getProcessMemoryStats().logMap("Summary Outline", doLog)
    }

    override fun getNativeHeapSizes(doLog: Boolean): Map<String, Int> {
        return procSystemAnalysis.getNativeHeapInfoMb().also {
            if (doLog) {
                it.forEach { (k, v) -> logInfo("Native heap:$k = $v MB") }
            }
        }
    }

    override fun getThreadStackMap(context: Context, doLog: Boolean): Map<String, List<String>> {
        return suitableThreadFetch.fetchThreadStacks(context, doLog)
    }

    /**
     * Lowercases the status string, strips "kb", trims it and divides by 1024 with integer
     * division. For example, "204800 kB" gives 200. A blank or non-numeric value gives 0.
     */
    override fun getPssMb() =
            procSystemAnalysis
                    .getProcStatus()
                    .toLowerCase(Locale.getDefault())
                    .replace("kb", "")
                    .let {
                        if (it.isBlank()) {
                            0
                        } else {
                            try {
                                it.trim().toInt() / 1024
                            } catch (e: NumberFormatException) {
                                0
                            }
                        }
                    }

    /**
     * Reads the "allocated" entry of the native-heap map and falls back to 0 when that key is
     * absent.
     */
    override fun getAllocatedHeapCount() =
            procSystemAnalysis.getNativeHeapInfoMb()
                    .getOrElse("allocated", { 0 })

    override fun getThreadCounts(doLog: Boolean): Map<String, Int> {
        val allCount = procSystemAnalysis.getThreadCountFromStatus(Process.myPid(), doLog)
        val javaCount = procSystemAnalysis.getJavaThreadCount()
        if (doLog) {
            logInfo("Thread count all:$allCount, java:$javaCount, native:${allCount - javaCount}")
        }
        // The native count is derived as all minus java. With 80 threads in total and 50 Java
        // threads, it reports 30.
        return mapOf("all" to allCount, "java" to javaCount, "native" to allCount - javaCount)
    }

    override fun getThreadCount(doLog: Boolean) =
            procSystemAnalysis.getThreadCountFromStatus(Process.myPid(), doLog)

    /**
     * Uses the procThreadFetch name list without logging, so this returns null when that list is
     * null or empty.
     */
    override fun getThreadNameCounts(context: android.content.Context): Map<String, Int>? {
        return countThreadNames(getThreadNameList(context, false))
    }

    override fun getNativeHeapDetails(doLog: Boolean): Map<String, String> {
        return procSystemAnalysis.getNativeHeapInfo().also {
            if (doLog) {
                it.forEach { logInfo("\tNative heap:${it.key} \t: ${it.value}") }
            }
        }
    }

    /**
     * Returns the number of open file descriptors of this process.
     */
    override fun getOpenFileCount() = procSystemAnalysis.getProcFileCount()

    /**
     * Parses getVmPeak the same way getPssMb parses its string: strip "kb", trim, divide by 1024,
     * and return 0 on a blank or invalid value.
     */
    override fun getRssMb() =
            procSystemAnalysis
                    .getVmPeak()
                    .toLowerCase(Locale.getDefault())
                    .replace("kb", "")
                    .let {
                        if (it.isBlank()) {
                            0
                        } else {
                            try {
                                it.trim().toInt() / 1024
                            } catch (e: NumberFormatException) {
                                0
                            }
                        }
                    }

    override fun getThreadInfoMap(context: android.content.Context): Map<String, ThreadInfo>? {
        return getThreadNameCounts(context).toThreadInfoMap()
    }

    /**
     * Parses getVmSize the same way, returning whole megabytes or 0.
     */
    override fun getSwapMb(): Int =
            procSystemAnalysis
                    .getVmSize()
                    .toLowerCase(Locale.getDefault())
                    .replace("kb", "")
                    .let {
                        if (it.isBlank()) {
                            0
                        } else {
                            try {
                                it.trim().toInt() / 1024
                            } catch (e: NumberFormatException) {
                                0
                            }
                        }
                    }

    override fun getDalvikSummary(doLog: Boolean): Map<String, String> {
        return procSystemAnalysis.getJavaHeapSizes().logMap("Dalvik Outline", doLog)
    }

    /**
     * matches() must cover the whole name. Alternative two allows whitespace before a -, _, # or |
     * followed by digits; alternative three needs digits between two hyphens.
     */
    private val fullRegex: Regex = Regex("([\\S]+\\d+)|" +
            "([\\s\\S]+[-|_|#]\\d+)|" +
            "([\\S]+[-]\\d+[-][\\S]+)|" +
            "(RefQueueWorker@org.apache.http.impl.conn.tsccm.ConnPoolByRoute@[\\S]+)")

    /**
     * Counts names separately for each key of the stack map. A key whose list is empty is left
     * out, because countThreadNames returns null for it.
     */
    override fun getThreadNameCountsByGroup(context: Context): Map<String, Map<String, Int>> {
        return getThreadStackMap(context, false)
                .entries
                .map { Pair(it.key, it.value) }
                .foldRight(HashMap<String, Map<String, Int>>()) { item: Pair<String, List<String>>, acc: MutableMap<String, Map<String, Int>> ->
                    countThreadNames(item.second)?.let {
                        acc.put(item.first, it)
                    }
                    acc
                }
    }

    /**
     * getFileLimits must return a mutable map, because the open-file count is written into it
     * under "fd" before it is returned.
     */
    override fun getProcessStatus(doLog: Boolean): Map<String, String> {
        val res = procSystemAnalysis.getFileLimits(Process.myPid(), doLog)
        res["fd"] = procSystemAnalysis.getProcFileCount().toString()
        if (doLog) {
            logInfo(res.toString())
        }
        return res
    }

}
