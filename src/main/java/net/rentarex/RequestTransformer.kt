package net.rentarex

import okhttp3.Request

/**
 * Interface to transform upstream request and downstream response events.
 */
interface RequestTransformer {

    /**
     * Transform the request.
     * @param request the request to be transformed.
     * @return the transformed request.
     */
    fun transformRequest(request: Request): Request

    /**
     * Callback actions to be taken when an error has been encountered.
     * @param throwable the error.
     * @return the throwable.
     */
    fun <T : Throwable> onError(throwable: T): T

    /**
     * Callback actions to be taken when receiving a model.
     * @param model the model object to be sent to the caller.
     * @return the model.
     */
    fun <T> onNext(model: T): T
}
