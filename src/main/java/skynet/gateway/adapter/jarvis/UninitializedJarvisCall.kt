package skynet.gateway.adapter.jarvis

import com.lorvodex.skynet.gateway.error.XYUninitializedException
import gateway.adapter.response.ResponseCallAdapter
import p.a.b0

internal class UninitializedJarvisCall<T> : ResponseCallAdapter<T>(){
    override fun toObservable(): b0<T> {
        // Failure arrives as an onError signal, not a thrown exception.
        return b0.i2<T>(XYUninitializedException("Network library has not been initialized."))
    }
}
