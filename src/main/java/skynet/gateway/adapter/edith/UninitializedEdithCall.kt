package skynet.gateway.adapter.edith

import app.network.gateway.adapter.BodyAdapter
import com.lorvodex.skynet.gateway.error.XYUninitializedException
import p.a.b0

internal class UninitializedEdithCall<T> : BodyAdapter<T>() {
    override fun toObservable(): b0<T> {
        // The error is emitted to the subscriber instead of being thrown at call time.
        return b0.i2<T>(XYUninitializedException("Network library has not been initialized."))
    }
}
