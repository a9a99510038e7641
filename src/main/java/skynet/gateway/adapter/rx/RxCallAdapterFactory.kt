package skynet.gateway.adapter.rx

import a0.e
import a0.t
import app.rx.operator.calladapter.CallAdapter
import app.rx.operator.calladapter.Config2
import java.lang.reflect.Type
import p.a.b0
import p.a.c
import p.a.k0
import p.a.l
import p.a.s

public class RxCallAdapterFactory : CallAdapter.Factory() {
    override fun init(config: Config2) {
    }

    /**
     * Claims b0, l, k0, s and c return types; each matching flag tells the adapter which stream
     * type to produce.
     */
    override fun getCallAdapter(returnType: Type, annotations: Array<Annotation>, retrofit: t): CallAdapter<*, *>? {
        val rawType = e.a.c(returnType)
        val isMaybe = rawType == l::class.java
        val isSingle = rawType == k0::class.java
        val isFlowable = rawType == s::class.java
        val isCompletable = rawType == c::class.java
        // b0 has no flag of its own: all four flags false means b0.
        if (rawType != b0::class.java && !isMaybe && !isSingle && !isFlowable && !isCompletable) {
            return null
        }

        return RxCallAdapter<Any>(isMaybe, isSingle, isFlowable, isCompletable, Void::class.java)
    }

}
