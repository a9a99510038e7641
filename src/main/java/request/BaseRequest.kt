/*
 * Abstract base that holds a chained request's settings. Each setter writes one field, or one flag
 * of errorConfig, and returns the same instance. So calls can be chained in any order before a
 * subclass reads the values when it builds its stream.
 */
package request

import retrofit2.Response
import app.network.error.ErrorConfig

abstract class BaseRequest<BaseResponse,Data> : Request2<BaseResponse,Data> {

    /**
     * Defaults to MIDDLE unless priority() is called.
     */
    protected var priority: ExecutorProvider = ExecutorProvider.MIDDLE

    /**
     * Stays null until mapTo is called, so subclasses must check it before use.
     */
    protected var mapToData: ((baseResponse: Response<BaseResponse>) -> Data)? = null

    /**
     * Cleared only by runOnMainThread; nothing sets it back to true.
     */
    protected var needRunOnWorkThread = true

    /**
     * One instance per request, so the disable calls change only this request's error handling.
     */
    protected val errorConfig: ErrorConfig = ErrorConfig()



    override fun priority(priority: ExecutorProvider): Request2<BaseResponse,Data> {
        this.priority = priority
        return this
    }


    /**
     * Calling it again replaces the earlier mapper; the last one set wins.
     */
    override fun mapTo(function: (baseResponse: Response<BaseResponse>) -> Data): Request2<BaseResponse,Data> {
        mapToData = function
        return this
    }



    override fun disableCache(): Request2<BaseResponse,Data> {
        errorConfig.setCacheEnabled(false)
        return this
    }

    override fun runOnMainThread(): Request2<BaseResponse,Data> {
        needRunOnWorkThread = false
        return this;
    }


    override fun disableLog(): Request2<BaseResponse,Data> {
        errorConfig.setLogEnabled(false);
        return this;
    }

    override fun disableReport(): Request2<BaseResponse,Data> {
        errorConfig.setReportEnabled(false);
        return this;
    }

    /**
     * Same effect as calling disableLog, disableCache and disableReport together.
     */
    override fun disableAll(): Request2<BaseResponse,Data> {
        errorConfig.setLogEnabled(false);
        errorConfig.setCacheEnabled(false);
        errorConfig.setReportEnabled(false);
        return this;
    }
}
