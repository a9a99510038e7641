/*
 * Holds two shared executors, created when the object is first used. The high-priority api_net
 * pool is handed to the request builder by NetworkInitializer, and the o_api pool uses the abort
 * reject policy.
 */
package app.network.config

import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import kotlin.math.max
import kotlin.math.min
import threadpool.ExecutorFactory
import threadpool.ThreadPriority2
import xy.utils.pool.RejectPolicy

object ThreadPools {
    /**
     * CPU数
     */
    private val CPU_COUNT = Runtime.getRuntime().availableProcessors()

    /**
     * API 请求线程池
     */
    private val API_THREAD_POOL = ExecutorFactory.newExecutor(
        min(10, max(CPU_COUNT * 2 + 1, 2)), // 核心线程数
        60,                     // 最大线程数
        LinkedBlockingQueue(128),  // 请求队列
        180,
        "api_net",
        true,
        ThreadPriority2.HIGH
    )

    private val OTHER_API_THREAD_POOL = ExecutorFactory.newExecutor(
        2,
        10,
        LinkedBlockingQueue(512),
        60,
        "o_api",
        false,
        rejectPolicy = RejectPolicy.ABORT
    )

    fun getApiThreadPool(): ExecutorService {
        return API_THREAD_POOL
    }

    fun getOtherApiThreadPool(): ExecutorService {
        return OTHER_API_THREAD_POOL
    }

}
