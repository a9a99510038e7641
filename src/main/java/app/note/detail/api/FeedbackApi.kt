/*
 * Retrofit interface for sending negative feedback on a recommended object, submitting a question
 * with contact details and image references, and uploading a single image. The first two calls are
 * form-encoded posts, and the upload is a multipart post.
 */
package app.note.detail.api

import app.entities2.ActionResponse
import app.entities2.UploadImageResult
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface FeedbackApi {

    /**
     * 负反馈接口
     *
     */
    @POST("/api/top/v1/recommend/dislike")
    @FormUrlEncoded
    fun dislikeRecommend(
        @Field("category_type")
        categoryType: Int,
        @Field("object_id")
        id: String,
        @Field("feedback_type")
        dislikeType: Int,
        @Field("source")
        source:Int
    ): Observable<ActionResponse>

    /**
     * 提交问题
     */
    @POST(" /api/top/v1/faq/question")
    @FormUrlEncoded
    fun submitQuestion(
        @Field("question")
        question:String,
        @Field("contact")
        contact:String,
        @Field("images")
        images:String):Observable<ActionResponse>

    /**
     * The quote characters in the part name make the Content-Disposition header read
     * name="upfile"; filename="image.jpg". The server then sees a file field. The second part
     * carries its own headers, so Retrofit requires it to have no name.
     */
    @POST("/api/top/v1/sys/upload_image")
    @Multipart
    fun uploadImage(@Part("upfile\";filename=\"image.jpg") part: RequestBody,
                    @Part source: MultipartBody.Part): Observable<UploadImageResult>
}
