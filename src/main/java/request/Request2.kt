/*
 * Declares a fluent request builder in which every option returns the request itself.
 */
package request

import retrofit2.Response
import io.reactivex.Observable

interface Request2<BaseResponse,Data> {

    fun priority(priority: ExecutorProvider): Request2<BaseResponse,Data>

    fun mapTo(function: (baseResponse: Response<BaseResponse>) -> Data): Request2<BaseResponse,Data>

    /**
     * The only member that does not return the builder, so call it after all options are set.
     */
    fun toObservable(): Observable<Data>

    fun disableCache(): Request2<BaseResponse,Data>

    fun runOnMainThread(): Request2<BaseResponse,Data>


    fun disableLog(): Request2<BaseResponse,Data>

    fun disableReport(): Request2<BaseResponse,Data>

    fun disableAll(): Request2<BaseResponse,Data>
}
