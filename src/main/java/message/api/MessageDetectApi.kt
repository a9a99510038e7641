/*
 * Declares the Retrofit GET endpoint for message detection, emitting an ApiResult.
 */
package message.api

import retrofit2.http.GET
import app.entities2.ApiResult
import io.reactivex.Observable

/**
 * Message 模块 - HTTP 检测接口（Retrofit）
 */
interface MessageDetectApi {
    @GET("/api/top/v1/message/detect")
    fun detectMessage(): Observable<ApiResult>
}
