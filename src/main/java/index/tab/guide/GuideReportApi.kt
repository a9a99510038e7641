/*
 * Declares a Retrofit form POST that reports a knowledge guide by sending its id as the guide_id
 * field.
 */
package index.tab.guide

import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface GuideReportApi {

    /**
     * 上报知识引导
     *
     * guideId:引导的id
     */
    @FormUrlEncoded
    @POST("/api/top/v1/knowledge/guide/report")
    fun reportGuide(@Field("guide_id") guideId: String): Observable<String>
}
