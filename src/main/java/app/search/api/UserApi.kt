/*
 * Declares the Retrofit endpoints for user profiles, social lists, recommendations, follow and
 * block actions, and image upload. Each one returns an RxJava Observable of the parsed response
 * body. Retrofit builds the implementation from the annotations, so the HTTP method, path and
 * parameter names here are the whole contract with the server. Paths that begin with a slash
 * resolve from the host root, while the others resolve against the base URL's path. List calls
 * page with a cursor_score string, except searchUsers, which takes a numeric page.
 */
package app.search.api

import app.entities2.ActionResponse
import app.entities2.ExploreUser
import app.entities2.FollowUser
import app.entities2.NoteItem
import app.entities2.SimilarUserResult
import app.entities2.UploadImageResult
import app.entities2.User2
import app.entities2.UserInfo
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query
import skynet.annotation.NoParseArray

/**
 * Kotlin default arguments, such as num 10 and source 103 in getExploreRecommendUser, apply only
 * to Kotlin callers, because Retrofit receives a value for every parameter. In uploadImage the
 * quoted part name makes the header read name="upfile";filename="image.jpg", so the body is sent
 * as a file named image.jpg. A null imageType part is left out of the request.
 */
interface UserApi {

    /**
     * Sends user_id as a query parameter and parses the reply into UserInfo.
     */
    @GET("api/top/v1/user/detail")
    fun getUserDetail(
            @Query("user_id") userId: String
    ): Observable<UserInfo>

    /**
     * Sends key, value and visible as a form-encoded PUT body. Retrofit omits a null field, so
     * calling with visible = null sends only key and value.
     */
    @PUT("api/top/v1/user/info")
    @FormUrlEncoded
    fun updateUserInfo(
            @Field("key") key: String,
            @Field("value") value: String,
            @Field("visible") visible: Int?
    ): Observable<ActionResponse>

    /**
     * 用户关注过的人列表
     */
    @GET("api/top/v1/user/following_list")
    fun getFollowingList(
            @Query("user_id") oid: String,
            @Query("cursor_score") cursorScore: String,
    ): Observable<ArrayList<User2>>

    /**
     * 用户的粉丝列表
     */
    @GET("api/top/v1/user/fans_list")
    fun getFansList(
            @Query("user_id") oid: String,
            @Query("cursor_score") cursorScore: String
    ): Observable<List<User2>>

    /**
     * 获取用户发表的笔记，需指定id
     */
    @GET("api/top/v1/note/posted_list")
    fun getPostedNotes(
            @Query("user_id") userId: String,
            @Query("cursor_score") cursorScore: String,
    ): Observable<ArrayList<NoteItem>>

    /**
     * 用户点赞的文章列表
     */
    @GET("api/top/v1/note/liked_list")
    fun getLikedNotes(
            @Query("user_id") userId: String,
            @Query("cursor_score") cursorScore: String
    ): Observable<ArrayList<NoteItem>>

    /**
     * 用户收藏的文章列表
     */
    @GET("api/top/v1/note/user/faved")
    fun getFavedNotes(
            @Query("user_id") userId: String,
            @Query("cursor_score") cursorScore: String
    ): Observable<ArrayList<NoteItem>>

    /**
     * 搜索用户(分页)
     */
    @GET("api/sns/v1/search/user/follow")
    fun searchUsers(
            @Query("keyword") keyword: String,
            @Query("page") page: Int
    ): Observable<List<FollowUser>>

    /**
     * 获取推荐关注用户列表
     * @param cursorScore 分页游标
     * @param userId 来源用户id
     * @param pageSize 指定获取数量
     * @param source 来源, 默认为103
     */
    @GET("api/top/v1/recommend/explore_user")
    fun getExploreRecommendUser(
            @Query("cursor_score") cursorScore: String,
            @Query("source_user_id") userId: String,
            @Query("num") pageSize: Int = 10,
            @Query("source") source: Int = 103,
    ): Observable<ArrayList<ExploreUser>>

    /**
     * 获取相似用户
     */
    @GET("api/top/v1/recommend/similar_user")
    fun getSimilarUsers(@Query("user_id") userId: String): Observable<SimilarUserResult>

    /**
     * 取消关注用户
     */
    @DELETE("/api/top/v1/user/unfollow")
    fun unfollowUser(
            @Query("user_id") userid: String,
    ): Observable<ActionResponse>

    /**
     * 关注用户
     */
    @POST("/api/top/v1/user/follow")
    @FormUrlEncoded
    @NoParseArray
    fun followUser(
            @Field("user_id") userid: String,
    ): Observable<ActionResponse>

    ////=======文件上传===============//

    @POST("/api/top/v1/sys/upload_image")
    @Multipart
    fun uploadImage(
            @Part("upfile\";filename=\"image.jpg") file: RequestBody,
            @Part imageType: MultipartBody.Part?
    ): Observable<UploadImageResult>

    //===========拉黑取消拉黑用户================////

    /**
     * blockUser 拉黑用户
     */
    @POST("/api/top/v1/user/block")
    @FormUrlEncoded
    fun blockUser(
            @Field("user_id") userId: String,
    ): Observable<ActionResponse>

    /**
     * unblockUser 取消拉黑用户
     */
    @POST("api/top/v1/user/unblock")
    @FormUrlEncoded
    fun unblockUser(
            @Field("user_id") userId: String,
    ): Observable<ActionResponse>

}
