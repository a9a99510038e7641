/*
 * Runs cache requests one at a time on a single background HandlerThread shared by every instance.
 * Public calls post messages to CacheHandler, which drives the chain: enqueueAll replaces the
 * pending queue and starts the first request, and each executor completion records the request's
 * key and posts MSG_PROCEED to start the next. Keys already recorded as complete are skipped when
 * polled. stop and pause put the in-flight request back at the queue's tail so a later start can
 * resume it, while release clears the queue and drops the chain.
 */
package app.cache.prelru

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import app.cache.CacheExecutor
import app.cache.CacheRequest
import app.cache.CacheRequestQueue
import app.util.thread.ThreadUtils
import app.video.uri.PlayerLog
import java.util.ArrayDeque
import java.util.HashSet

/**
 * PreLruCache 的链式串行缓存策略：单线程 + 链式执行 + 可控 stop/resume
 */
class SerialCacheStrategy : CacheRequestQueue {

  // 链式控制器
  private var chain: CacheChain? = null

  // 缓存执行器
  private var cacheExecutor: CacheExecutor? = null

  // 正在执行的请求
  private var cachingRequest: CacheRequest? = null

  // 串行待执行的队列
  private val pendingCacheQueue = ArrayDeque<CacheRequest>(10)

  // 已完成的缓存 key 集合
  private val completeCacheKeySet = HashSet<String>()

  // 链式调用接口
  interface CacheChain {
    fun proceed()
  }

  private val cacheHandler: CacheHandler

  init {
    // 初始化链式结构：proceed() 才是真正执行逻辑
    chain = object : CacheChain {
      override fun proceed() {
        // Drains completed entries from the head: with queue [A, B] and A's key in the set, A is
        // discarded and B becomes the next request; an empty queue leaves nextCacheReq null.
        var nextCacheReq: CacheRequest?
        while (pendingCacheQueue.poll().also { nextCacheReq = it } != null) {
          if (completeCacheKeySet.contains(nextCacheReq?.cacheKey ?: "")) {
            PlayerLog.info(
              "DemoVideo_lru",
              "[SerialCacheStrategy]chain.proceed()：nextCacheReq:${nextCacheReq?.description}已完成，无需再次缓存。"
            )
            continue
          }
          break
        }

        // cachingRequest is set before execute so the completion callback can record the right
        // key.
        if (nextCacheReq != null && cacheExecutor != null) {
          cachingRequest = nextCacheReq!!
          PlayerLog.debug(
            "DemoVideo_lru",
            "[SerialCacheStrategy] 1️⃣ 🐟 chain.proceed() poll 任务：nextCacheReq:${nextCacheReq?.description}"
          )
          cacheExecutor?.execute(nextCacheReq!!)
        }
      }
    }
  }

  companion object {
    private const val MSG_EXECUTE = 0
    private const val MSG_PROCEED = 1
    private const val MSG_STOP = 2
    private const val MSG_RELEASE = 3
    private const val MSG_CANCEL = 4

    private val TAG: String = SerialCacheStrategy::class.java.simpleName

    private val cacheThread: HandlerThread = ThreadUtils.newHandlerThread(
      TAG + "HandlerThread", android.os.Process.THREAD_PRIORITY_BACKGROUND
    ).apply { start() }
  }

  /**
   * Runs after the first init block and after the companion starts the thread, so all instances
   * post to the same looper and their messages are handled in order.
   */
  init {
    val looper: Looper = cacheThread.looper
    cacheHandler = CacheHandler(looper)
  }

  /**
   * Replaces rather than appends to the pending queue, so requests still waiting from an earlier
   * list are dropped before the first new one starts.
   */
  private fun enqueueAndProceed(reqList: List<CacheRequest>) {
    cacheExecutor?.setAsyncCompleteCallback {
      onAsyncCacheCompleted()
    }
    pendingCacheQueue.clear()
    pendingCacheQueue.addAll(reqList)
    chain?.proceed()
  }

  // CacheExecutor 异步完成回调
  private fun onAsyncCacheCompleted() {
    // The key is recorded before cachingRequest is cleared; the next request starts only through
    // the posted MSG_PROCEED on the cache thread.
    cachingRequest?.let {
      completeCacheKeySet.add(it.cacheKey)
    }
    PlayerLog.notice("DemoVideo_lru", "[SerialCacheStrategy] ✅ onAsyncCacheCompleted ：缓存完成了: ${cachingRequest?.description}")
    cachingRequest = null
    postMessage(MSG_PROCEED)
  }

  private fun postMessage(what: Int, obj: Any? = null) {
    // Every post first drops queued messages of the same command and object, so other commands
    // still run in order.
    cacheHandler.removeMessages(what, obj)
    cacheHandler.sendMessage(
      Message.obtain().apply {
        this.what = what
        this.obj = obj
      }
    )
  }

  // region: implement methods
  override fun pause() {
    // Runs on the caller's thread: the in-flight request is offered here, then the posted MSG_STOP
    // offers cachingRequest again on the cache thread.
    cachingRequest?.let { pendingCacheQueue.offer(it) }
    cacheExecutor?.pause()
    stop()
  }

  override fun addRequest(request: CacheRequest) {
    // addRequest queues the given request on the cache thread behind those already waiting.
    cacheHandler.post { pendingCacheQueue.offer(request) }
  }

  /**
   * Only re-enters the chain; it starts nothing until enqueueAll has supplied an executor.
   */
  override fun start() {
    postMessage(MSG_PROCEED)
  }

  override fun enqueueAll(reqList: List<CacheRequest>, cacheExecutor: CacheExecutor) {
    this.cacheExecutor = cacheExecutor
    PlayerLog.debug(
      "DemoVideo_lru", "[SerialCacheStrategy]execute() 任务(size:${reqList.size})：reqList:$reqList"
    )
    // The list is the message object, so removeMessages drops only an earlier pending MSG_EXECUTE
    // holding this same list instance.
    postMessage(MSG_EXECUTE, reqList)
  }

  override fun release() {
    postMessage(MSG_RELEASE)
  }

  override fun stop() {
    // With a null object, removeMessages clears every pending MSG_STOP before the new one is
    // queued.
    postMessage(MSG_STOP)
  }

  // CacheHandler 事件处理
  inner class CacheHandler(looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
      when (msg.what) {
        MSG_EXECUTE -> {
          // The cast is unchecked; an obj that is not a List is ignored.
          @Suppress("UNCHECKED_CAST")
          (msg.obj as? List<CacheRequest>)?.let { reqList ->
            enqueueAndProceed(reqList)
          }
        }

        MSG_PROCEED -> {
          chain?.proceed()
          PlayerLog.debug("DemoVideo_lru", "[SerialCacheStrategy] MSG_PROCEED ：chain.proceed()")
        }

        MSG_STOP -> {
          // The interrupted request goes to the tail, so after start it runs behind the requests
          // already waiting.
          cachingRequest?.let { pendingCacheQueue.offer(it) }
          cacheExecutor?.stop()
          PlayerLog.debug("DemoVideo_lru", "[SerialCacheStrategy] MSG_STOP ：cacheExecutor.stop()")
        }

        // completeCacheKeySet and cachingRequest are kept; only the queue and the chain are
        // dropped.
        MSG_RELEASE -> {
          cacheExecutor?.release()
          pendingCacheQueue.clear()
          PlayerLog.debug("DemoVideo_lru", "[SerialCacheStrategy] MSG_RELEASE ：cacheExecutor.release()")
          chain = null
        }


        // Compares the message object with the in-flight request by equals: a match stops the
        // executor, otherwise the request is removed from the pending queue if present.
        MSG_CANCEL -> {
          PlayerLog.debug(
            "DemoVideo_lru",
            "[SerialCacheStrategy] MSG_CANCEL cachingRequest:$cachingRequest msg.obj:${msg.obj} equals:${cachingRequest == msg.obj}"
          )
          if (cachingRequest == (msg.obj)) {
            PlayerLog.debug(
              "DemoVideo_lru", "[SerialCacheStrategy] MSG_CANCEL 取消正在执行的任务：$cachingRequest"
            )
            cacheExecutor?.stop()
          } else {
            val isExisting = (msg.obj as? CacheRequest)?.let { pendingCacheQueue.remove(it) } ?: false
            PlayerLog.debug(
              "DemoVideo_lru",
              "[SerialCacheStrategy] MSG_CANCEL 尝试取消等待任务列表中的任务：isExisting: $isExisting : $cachingRequest"
            )
          }
        }
      }
    }
  }
// endregion: implement methods
}
