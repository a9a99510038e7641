/*
 * Runs one shared check for new messages. init must come first: it builds the detect service that
 * afterInit calls once, and afterInit pushes the reply into a BehaviorSubject that both accessors
 * hand out.
 */
package message.api

import app.entities2.ApiResult
import app.log2.AppLog
import app.network.config.ServiceLocator
import app.util.thread.ThreadUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * Message 模块 - 消息检测
 *
 * init 时创建检测接口，afterInit 时向服务器检测新消息；结果（赞、新增关注、评论数）留在
 * BehaviorSubject 里，晚到的订阅者也能拿到最新一次的结果。
 */
class MessageApiProvider private constructor() {

    private val detectSubject: BehaviorSubject<ApiResult> = BehaviorSubject.create()

    /**
     * Stays null until init runs, and afterInit checks for that null.
     */
    private var detectApi: MessageDetectApi? = null

    fun init() {
        detectApi = ServiceLocator.createService(MessageDetectApi::class.java)
    }

    /**
     * 检测一次新消息；失败时保留上一次的结果。
     */
    fun afterInit() {
        // If init has not run, nothing is requested and the subject keeps whatever it last held,
        // which is nothing at first.
        val api = detectApi ?: return
        // The request runs on the io scheduler and its result arrives on the main thread. Errors
        // are only logged and never reach the subject, so the subject never ends.
        api.detectMessage()
            .subscribeOn(ThreadUtils.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ detectSubject.onNext(it) }, { AppLog.errorAppThrowable(TAG, it) })
    }

    fun detectSubject(): BehaviorSubject<ApiResult> = detectSubject

    /**
     * 消息数即检测结果。
     */
    fun messageCountSubject(): BehaviorSubject<ApiResult> = detectSubject

    companion object {
        private const val TAG = "MessageApiProvider"

        /**
         * By default lazy is synchronized, so callers on several threads still share one instance.
         * getInstance and api both return it.
         */
        private val provider: MessageApiProvider by lazy { MessageApiProvider() }

        @JvmStatic
        fun getInstance(): MessageApiProvider = provider

        @JvmStatic
        fun api(): MessageApiProvider = provider
    }
}
