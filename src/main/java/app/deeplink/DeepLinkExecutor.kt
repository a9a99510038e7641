package app.deeplink

import android.content.Context
import android.os.Bundle
import app.capa.commons2.CapaLog
import capa.session.CapaSession
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Runs a capa deep link's steps from [startIndex] over [session]: first each enabled step fetches
 * what it needs (a refusal stops the link), then the steps apply the link one after the other.
 */
class DeepLinkExecutor(
    private val context: Context,
    private val extras: Bundle,
    private val session: CapaSession,
    private val interceptors: List<ChainInterceptor>,
    private val startIndex: Int,
) {

    /** Runs the link on this thread; false when a step refused it. */
    fun execute(): Boolean = run(null)

    /**
     * Runs the link in the background, then [callback] on the main thread, whether the link was
     * taken or refused.
     */
    fun onFinished(callback: () -> Unit) {
        Observable.create { emitter: ObservableEmitter<Pair<Long, Long>> ->
            run(emitter)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, { e -> CapaLog.logErrorWithThrowable(TAG, "deep link failed", e); callback() }, { callback() })
    }

    private fun run(emitter: ObservableEmitter<Pair<Long, Long>>?): Boolean {
        if (startIndex >= interceptors.size) {
            return true
        }
        for (index in startIndex until interceptors.size) {
            val interceptor = interceptors[index]
            if (interceptor.isEnabled() && !interceptor.handleDeepLink(chainAt(index, emitter))) {
                return false
            }
        }
        return interceptors[startIndex].intercept(chainAt(startIndex, emitter))
    }

    private fun chainAt(index: Int, emitter: ObservableEmitter<Pair<Long, Long>>?) =
        ChainInterceptor.Chain(context, extras, session, emitter, interceptors, index)

    companion object {
        private const val TAG = "Capa.DeepLink"
    }
}
