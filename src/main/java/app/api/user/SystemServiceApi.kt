/*
 * Declares Retrofit system-service endpoints for a screen notice, a DNS payload, a launch system
 * time and a v2 config. Each is typed as Request2 over a Jarvis or Edith base response.
 */
package app.api.user

import com.lorvodex.net.gen.model.EdithBaseResponse
import com.lorvodex.net.gen.model.JarvisBaseResponse
import com.lorvodex.net.gen.model.JarvisGROWTHJpush
import com.lorvodex.net.gen.model.SyscoreDNSResponse
import com.lorvodex.net.gen.model.SyscoreSystemTime
import com.lorvodex.net.gen.model.SyscoreV2Config
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import request.Request2

interface SystemServiceApi {

    /**
     * This is sent as a POST, but trigger_type travels in the query string and there is no request
     * body.
     */
    @POST("/api/sns/v1/system_service/screen_notice")
    fun getScreenNotice(
        @Query("trigger_type") triggerType: String,
    ): Request2<JarvisBaseResponse<JarvisGROWTHJpush>, JarvisGROWTHJpush>

    @GET("/api/sns/v2/system_service/octopus_dns")
    fun getOctopusDns(): Request2<EdithBaseResponse<SyscoreDNSResponse>, SyscoreDNSResponse>

    @GET("/api/sns/v1/system_service/launch")
    fun getLaunchSystemTime(): Request2<EdithBaseResponse<SyscoreSystemTime>, SyscoreSystemTime>

    /**
     * Both api_level and config_hash are passed as strings in the query.
     */
    @GET("/api/sns/v2/system_service/config")
    fun getV2Config(
        @Query("api_level") apiLevel: String,
        @Query("config_hash") configHash: String,
    ): Request2<EdithBaseResponse<SyscoreV2Config>, SyscoreV2Config>

}
