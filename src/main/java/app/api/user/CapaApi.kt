/*
 * Declares Retrofit endpoints that fetch capa configuration sets and a media cover calculation.
 * Each method returns a Request2 typed by a Jarvis wrapper response and by its payload model. None
 * of the methods sends a request body.
 */
package app.api.user

import com.lorvodex.net.gen.model.JarvisBaseResponse
import com.lorvodex.net.gen.model.JarvisCapaCapaBusinessConfig
import com.lorvodex.net.gen.model.JarvisCapaCapaCommonConfig
import com.lorvodex.net.gen.model.JarvisCapaMediaToolConfig
import com.lorvodex.net.gen.model.JarvisMediaCoverCalculateResponse
import java.math.BigDecimal
import retrofit2.http.GET
import retrofit2.http.Query
import request.Request2

interface CapaApi {

    @GET("/api/sns/v2/system_service/capa_common_config")
    fun getCapaCommonConfig(): Request2<JarvisBaseResponse<JarvisCapaCapaCommonConfig>, JarvisCapaCapaCommonConfig>

    /**
     * Both arguments go into the query string, and Retrofit turns the BigDecimal type into text
     * for the type parameter.
     */
    @GET("/api/sns/v1/media/cover_calculate")
    fun getMediaCoverCalculate(
        @Query("file_id") fileId: String,
        @Query("type") type: BigDecimal,
    ): Request2<JarvisBaseResponse<JarvisMediaCoverCalculateResponse>, JarvisMediaCoverCalculateResponse>

    @GET("/api/sns/v2/system_service/capa_business_config")
    fun getCapaBusinessConfig(): Request2<JarvisBaseResponse<JarvisCapaCapaBusinessConfig>, JarvisCapaCapaBusinessConfig>

    @GET("/api/sns/v2/system_service/media_tool_config")
    fun getMediaToolConfig(): Request2<JarvisBaseResponse<JarvisCapaMediaToolConfig>, JarvisCapaMediaToolConfig>

}
