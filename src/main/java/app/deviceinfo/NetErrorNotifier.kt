/*
 * Posts the resolved network-error string to the supplied onFail callback through DelayedExecutor
 * whenever this object is invoked as a function.
 */
package app.deviceinfo

import app.extensions.resolveString
import xy.utils.device.DelayedExecutor
import com.telnono.search.R

class NetErrorNotifier(private val onFail: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        postNetError()
    }

    fun postNetError() = DelayedExecutor.post {
        onFail.invoke(R.string.capa_search_topic_fragment_net_error_top.resolveString())
    }

}
