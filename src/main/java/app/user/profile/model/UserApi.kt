/*
 * Declares the Retrofit endpoints for profile actions on users: following and unfollowing,
 * blocking and unblocking, fetching details and simple info, searching, editing a field, paging
 * through follower, following and note lists, and uploading an image. Retrofit builds the
 * implementation, and each call returns a cold RxJava Observable, so no request is sent until it
 * is subscribed, and each new subscription sends it again.
 */
package app.user.profile.model

import app.entities2.ActionResponse
import app.entities2.FollowUser
import app.entities2.NoteItem
import app.entities2.UploadImageResult
import app.entities2.User2
import app.entities2.UserInfo
import com.lorvodex.top.profile.bean.ProfileNoteListTag
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import profile.edit.ProfileInfo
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

interface UserApi {

    /**
     * 删除关注
     * @param userid 被关注用户的idstring
     * @return 操作结果
     */
    @DELETE("/api/top/v1/user/unfollow")
    fun unfollow(@Query("user_id") userid: String): Observable<ActionResponse>

    /**
     * 关注用户
     * @param userid 被关注用户的idstring
     * @return 操作结果
     */
    @FormUrlEncoded
    @NoParseArray
    @POST("/api/top/v1/user/follow")
    fun follow(@Field("user_id") userid: String): Observable<ActionResponse>


    /**
     * 获取用户详情
     *
     * @param userId 用户id
     * @return 用户相关详情信息
     */
    @GET("api/top/v2/user/detail")
    fun fetchUserDetail(@Query("user_id") userId: String): Observable<UserInfo>


    /**
     * block 某人
     *
     * @param userId 设置使用用户id
     * @return 操作结果
     */
    @FormUrlEncoded
    @POST("/api/top/v1/user/block")
    fun block(@Field("user_id") userId: String): Observable<ActionResponse>


    /**
     * unblock 某人
     *
     * @param userId 解除block用户id
     * @return 操作结果
     */
    @FormUrlEncoded
    @POST("api/top/v1/user/unblock")
    fun unblock(@Field("user_id") userId: String): Observable<ActionResponse>


    /**
     * 关注用户/查找用户
     *
     * @param keyword 查找用户关键字
     * @param page    分页游标
     * @return list
     */
    @GET("api/sns/v1/search/user/follow")
    fun searchUser(@Query("keyword") keyword: String,
                   @Query("page") page: Int): Observable<List<FollowUser>>

    /**
     * 修改用户信息
     * key	文本key
     * value	文本Value
     */
    @FormUrlEncoded
    @PUT("api/top/v1/user/info")
    fun updateUserInfo(@Field("key") key: String,
                       @Field("value") value: String, @Field("visible") visible: Int?): Observable<ActionResponse>

    /**
     * 获取用户关注列表
     *
     * @param oid         用户id
     * @param cursorScore 分页游标
     */
    @GET("api/top/v1/user/following_list")
    fun getFollowingList(@Query("user_id") oid: String, @Query("cursor_score") cursorScore: String): Observable<ArrayList<User2>>


    /**
     * 粉丝列表
     *
     * @param oid         用户id
     * @param cursorScore 分页游标
     */
    @GET("api/top/v1/user/fans_list")
    fun getFansList(@Query("user_id") oid: String, @Query("cursor_score") cursorScore: String): Observable<List<User2>>

    /**
     * Paged by the cursor_score string, unlike searchUser, which takes an integer page.
     */
    @GET("api/top/v1/note/posted_list")
    fun getPostedNotes(@Query("user_id") userId: String, @Query("cursor_score") cursorScore: String): Observable<ArrayList<NoteItem>>

    /**
     * The part name closes its own quote to add a filename, so Retrofit writes the file's header
     * as form-data; name="upfile";filename="image.jpg"; imageType, an unnamed MultipartBody.Part,
     * carries its own headers and is left out when null.
     */
    @Multipart
    @POST("/api/top/v1/sys/upload_image")
    fun uploadImage(@Part("upfile\";filename=\"image.jpg") file: RequestBody,
                    @Part imageType: MultipartBody.Part?): Observable<UploadImageResult>

    /**
     * Uses the same user_id and cursor_score paging as getPostedNotes, against the liked_list
     * path.
     */
    @GET("api/top/v1/note/liked_list")
    fun getLikedNotes(@Query("user_id") userId: String, @Query("cursor_score") cursorScore: String): Observable<ArrayList<NoteItem>>

    /**
     * 用户收藏列表分类
     *
     * @return List<ProfileNoteListTag>
     */
    @GET("/api/top/v1/note/tag_list")
    fun getNoteTags(@Query("user_id") userId: String): Observable<ArrayList<ProfileNoteListTag>>

    /**
     * 收藏笔记列表
     *
     * @return List<NoteItem>
     */
    @GET("/api/top/v2/note/collected_list")
    fun getCollectedNotes(@Query("user_id") userId: String, @Query("cursor_score") cursorScore: String,
                          @Query("tag_id") tagId: String): Observable<ArrayList<NoteItem>>

    /**
     * 获取用户简单信息
     * 成功返回ProfileInfo
     */
    @GET("api/top/v1/user/simple_info")
    fun getSimpleInfo(): Observable<ProfileInfo>
}
