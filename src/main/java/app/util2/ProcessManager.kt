/*
 * Classifies the process this code runs in by comparing its name with the main process name, and
 * exposes the result through one shared instance read via instance. determineProcessType must run
 * before the is-checks mean anything; until then processType stays MainProcess. The companion
 * functions separately look up the names and pids of this package's processes through
 * ActivityManager.
 */
package app.util2

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.text.TextUtils
import androidx.annotation.WorkerThread
import xy.utils.device.ProcessUtil

/**
 * Only one instance exists, created lazily by SingletonHolder when instance is first read.
 */
class ProcessManager private constructor() {

    enum class ProcessType {
        MainProcess, //主进程
        SwanProcess, //小程序swan进程
        WebViewProcess,  //主工程的WebView进程
        RedMPProcess, //RedMP进程
        OtherProcess
    }

    var processType: ProcessType = ProcessType.MainProcess
        private set
    var processName: String? = null
        private set

    /**
     * Stores the current process name, then picks a type; the when branches are tested in order,
     * so an exact match with mainProcessName wins, and otherwise swan beats wv beats mp, e.g. a
     * name ending in ':wvmp' gives WebViewProcess.
     */
    fun determineProcessType(mainProcessName: String) {
        processName = ProcessUtil.getCurrentProcessName()
        if (TextUtils.isEmpty(processName) or TextUtils.isEmpty(
                mainProcessName
            )
        ) {
            // On an empty name, processName is still updated but processType keeps its previous
            // value.
            return
        }
        processType = when {
            mainProcessName == processName -> {
                ProcessType.MainProcess
            }
            processName?.contains("swan") == true -> {
                ProcessType.SwanProcess
            }
            processName?.contains("wv") == true -> {
                ProcessType.WebViewProcess
            }
            processName?.contains("mp") == true -> {
                ProcessType.RedMPProcess
            }
            else -> {
                ProcessType.OtherProcess
            }
        }
    }

    val isMPProcess: Boolean
        get() = processType === ProcessType.RedMPProcess

    val isMainProcess: Boolean
        get() = processType === ProcessType.MainProcess

    val isSwanProcess: Boolean
        get() = processType === ProcessType.SwanProcess

    val isWebViewProcess: Boolean
        get() = processType === ProcessType.WebViewProcess

    private object SingletonHolder {
        val instance = ProcessManager()
    }


    companion object {
        private val TAG: String = ProcessManager::class.java.simpleName

        @JvmStatic
        @WorkerThread
        fun getRunningProcessMap(context: Context): Map<String, Int> {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            return am?.let {
                val runningAppProcesses = it.runningAppProcesses
                val selectProcess = arrayListOf<ActivityManager.RunningAppProcessInfo>()
                // Only processes whose name starts with this package name are kept, such as
                // 'app.pkg:remote' for package 'app.pkg'.
                runningAppProcesses.forEach {
                    if (it.processName.startsWith(context.packageName)) {
                        selectProcess.add(it)
                    }
                }
                val processMap = hashMapOf<String, Int>()
                selectProcess.forEach {
                    // Keyed by name, so a repeated name keeps the pid of the last entry.
                    processMap[it.processName] = it.pid
                }
                processMap
            } ?: hashMapOf()
        }

        @JvmStatic
        fun getCurrentProcessName(context: Context): String? {
            val pid = Process.myPid()
            val allProcess = getRunningProcessMap(context)
            val mInProcess = allProcess.filter {
                it.value == pid
            }
            // Null when no process of this package has the current pid.
            return mInProcess.keys.toList().firstOrNull()
        }

        val instance: ProcessManager
            get() = SingletonHolder.instance

    }
}
