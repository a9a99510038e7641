package skynet.gateway.adapter.rx

import retrofit2.Retrofit
import app.rx.operator.calladapter.CallAdapter
import app.rx.operator.calladapter.Config2
import java.lang.reflect.Type
import io.reactivex.Observable
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Flowable
import io.reactivex.Maybe

public class RxCallAdapterFactory : CallAdapter.Factory() {
    override fun init(config: Config2) {
    }

    /**
     * Claims Observable, Flowable, Single, Maybe and Completable return types; each matching flag tells the adapter which stream
     * type to produce.
     */
    override fun getCallAdapter(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val rawType = retrofit2.CallAdapter.Factory.getRawType(returnType)
        val isMaybe = rawType == Maybe::class.java
        val isSingle = rawType == Single::class.java
        val isFlowable = rawType == Flowable::class.java
        val isCompletable = rawType == Completable::class.java
        // Observable has no flag of its own: all four flags false means Observable.
        if (rawType != Observable::class.java && !isMaybe && !isSingle && !isFlowable && !isCompletable) {
            return null
        }

        return RxCallAdapter<Any>(isMaybe, isSingle, isFlowable, isCompletable, Void::class.java)
    }

}
