package app.deeplink

import android.content.Context
import android.os.Bundle
import app.capa.commons2.CapaLog
import capa.session.CapaSession
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.ObservableEmitter

/**
 * One step of a capa deep link (DeepLinkExecutor runs them in order). A step that is enabled first
 * fetches what the link names (handleDeepLink; false stops the link); then each step applies the
 * link to the session in intercept and hands on to the next with chain.proceed().
 */
abstract class ChainInterceptor {

    /** When the step began fetching its attachment. */
    protected var startTime = 0L

    private var attachKey = ""

    open fun isEnabled(): Boolean = false

    open fun handleDeepLink(chain: Chain): Boolean = true

    open fun intercept(chain: Chain): Boolean = chain.proceed()

    /** The step fetches the link's attachment [key]: its time counts from here. */
    fun attach(key: String) {
        attachKey = key
        startTime = System.currentTimeMillis()
    }

    /** How long fetching the attachment took and how it ended: 1 done, 2 failed, 3 cancelled. */
    fun report(cost: Long, result: Int) {
        CapaLog.logInfo(TAG, "attach $attachKey cost $cost ms result $result")
    }

    /**
     * The link as one step sees it: its extras, the session it fills, and the steps after this one.
     * [emitter] takes the fetch progress as (done, total) when the link runs in the background.
     */
    class Chain(
        val context: Context,
        val extras: Bundle,
        val session: CapaSession,
        val emitter: ObservableEmitter<Pair<Long, Long>>?,
        private val interceptors: List<ChainInterceptor>,
        private val index: Int,
    ) {
        /** The link's "attach" part; null when it has none or it does not parse. */
        val json: JsonObject? by lazy {
            try {
                extras.getString(ATTACH_KEY)?.let { JsonParser.parseString(it).asJsonObject }
            } catch (e: Exception) {
                null
            }
        }

        /** Runs the next step's intercept; true once the last step is passed. */
        fun proceed(): Boolean {
            val next = index + 1
            if (next >= interceptors.size) {
                return true
            }
            return interceptors[next].intercept(Chain(context, extras, session, emitter, interceptors, next))
        }
    }

    companion object {
        private const val TAG = "Capa.DeepLink"
        private const val ATTACH_KEY = "attach"
    }
}
