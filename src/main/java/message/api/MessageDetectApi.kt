package message.api

import a0.a0.f_2
import app.entities2.ApiResult
import p.a.b0_2

/**
 * Message 模块 - HTTP 检测接口（Retrofit）
 */
interface MessageDetectApi {
    /**
     * A GET with no parameters; the result is wrapped in the same ApiResult type the detect
     * subject emits.
     */
    @f_2("/api/top/v1/message/detect")
    fun detectMessage(): b0_2<ApiResult>
}
