/*
 * Sends log calls to a native logger through one background thread named "xylog". initialize
 * starts that thread and queues a setup task on it that creates a per-process directory under the
 * app's private "xylog" directory, loads the native library and calls nativeInit. The inited
 * counter goes from 0 to 1 to 2, and all public calls do nothing unless the logger is enabled and
 * inited is 2. Every native call runs on the writer thread through post, which can also block the
 * caller until the task has run.
 */
package com.lorvodex.xhs.xylog

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import android.util.SparseArray
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import lib.common.tools.process.ImageSaver
import lib.loader.core.DaggerComponent

/**
 # Native 日志使用
 * Native 初始化时，上层传入 app_xylog/pname 目录给 Native
 * 日志写入统一在 xylog 写线程中执行
 */
class XyLog {
  companion object {
    const val LevelVerbose = 0
    const val LevelDebug = 1
    const val LevelInfo = 2
    const val LevelWarn = 3
    const val LevelError = 4
    /**
     * 0 means not set up, 1 means initialize has claimed setup, and 2 means the writer thread
     * exists; deinit sets it back to 0.
     */
    private val inited = AtomicInteger(0)
    private var appContext: Context? = null
    private lateinit var writerHandler: Handler
    /**
     * This is only read and written inside tasks on the writer thread, so it needs no locking.
     */
    private val pnames = SparseArray<String>()
    private var enabled = false
    private fun isReady(): Boolean {
      return enabled && inited.get() == 2
    }

    @JvmStatic
    private external fun nativeInit(rootPath: String, maxSizePerFile: Long, debug: Boolean, savedLogLevel: Int)

    @JvmStatic
    private external fun nativeGetCacheDir(pname: String): String?

    @JvmStatic
    private external fun nativeFlush(rootPath: String = "")

    @JvmStatic
    private external fun nativeDeinit()

    @JvmStatic
    private external fun nativeLog(pname: String, tid: String, tname: String, level: Int, business: String, tag: String, content: String)

    // 在写线程中执行；waitForDone 为 true 时阻塞直到执行完成
    private fun post(runnable: Runnable, waitForDone: Boolean = false) {
      // On the writer thread the task runs inline, because waiting for a queued task would block
      // the only thread that could run it.
      if (Looper.myLooper() == writerHandler.looper) {
        runnable.run()
      } else if (!waitForDone) {
        writerHandler.post(runnable)
      } else {
        val lock = Object()
        // The task is posted while this lock is held, and wait releases it, so the task's notify
        // cannot happen before the caller is waiting.
        synchronized(lock) {
          writerHandler.post {
            runnable.run()
            synchronized(lock) {
              lock.notify()
            }
          }
          lock.wait()
        }
      }
    }

    private fun logInternal(level: Int, business: String, tag: String, content: String) {
      if (!isReady()) {
        return
      }
      // The thread id and name are taken here because the task runs on the writer thread, where
      // they would describe that thread.
      val tid = Process.myTid()
      val tname = Thread.currentThread().name ?: ""
      post({
        val pid = Process.myPid()
        val pname: String = if (pnames.indexOfKey(pid) >= 0) {
          pnames[pid]
        } else {
          pid.toString().also {
            pnames.put(pid, it)
          }
        }
        nativeLog(pname, tid.toString(), tname, level, business, tag, content)
      })
    }

    fun verbose(business: String, tag: String, content: String) {
      logInternal(LevelVerbose, business, tag, content)
    }

    fun debug(business: String, tag: String, content: String) {
      logInternal(LevelDebug, business, tag, content)
    }

    fun info(business: String, tag: String, content: String) {
      logInternal(LevelInfo, business, tag, content)
    }

    fun warn(business: String, tag: String, content: String) {
      logInternal(LevelWarn, business, tag, content)
    }

    fun error(business: String, tag: String, content: String) {
      logInternal(LevelError, business, tag, content)
    }

    fun deinit() {
      if (!isReady()) {
        return
      }
      // This blocks until native teardown has finished; the writer thread itself keeps running.
      post({
        nativeDeinit()
        inited.set(0)
      }, true)
    }

    fun flushAsync(pname: String? = "") {
      if (!isReady()) {
        return
      }
      post({
        nativeFlush(pname ?: "")
      }, true)
    }

    fun getCacheDirAsync(pname: String? = ""): String {
      if (!isReady()) {
        return ""
      }
      // The blocking post fills this before the return, and a null native result becomes an empty
      // string.
      var dir = ""
      post({
        dir = nativeGetCacheDir(pname ?: "") ?: ""
      }, true)
      return dir
    }

/**
 * @param enabled 是否启用日志
 * @param app 上下文
 * @param maxSizePerFile 单个日志文件的最大大小
 * @param debug debug
 * @param savedLogLevel 日志存储等级
 */
    fun initialize(enabled: Boolean, app: Context, maxSizePerFile: Long, debug: Boolean, savedLogLevel: Int) {
      this.enabled = enabled
      appContext = app.applicationContext
      // Only the first call can win this compare-and-set, so later calls to initialize do not set
      // up the logger again.
      if (inited.compareAndSet(0, 1) && enabled) {
        val handlerThread = HandlerThread("xylog")
        handlerThread.start()
        writerHandler = Handler(handlerThread.looper)
        writerHandler.post {
          // ':' in the process name is replaced with '_' before the name is used as a directory
          // name.
          val pname = ImageSaver.getProcessName(app).replace(':', '_')
          File(app.getDir("xylog", Context.MODE_PRIVATE), pname).apply {
            this.mkdirs()
          }.let {
            DaggerComponent.loadLibrary(app, "xylog")
            nativeInit(it.absolutePath, maxSizePerFile, debug, savedLogLevel)
          }
        }
        // Logs posted after this line wait behind the setup task on the same queue, so they reach
        // native code after nativeInit.
        inited.set(2)
      }
    }

    fun runAsync(runnable: Runnable){
      // 此处不阻塞调用方
      if (!isReady()) {
        return
      }
      // This returns without waiting, except on the writer thread, where the runnable runs right
      // away.
      post(runnable)
    }
  }
}
