/*
 * Declares Retrofit GET endpoints for a user's followings and followers, each paged by a cursor
 * query parameter.
 */
package app.api.user

import app.net.request.Request

import com.lorvodex.net.gen.model.EdithBaseResponse
import com.lorvodex.net.gen.model.UserProfileFollowersResponse
import com.lorvodex.net.gen.model.UserProfileFollowingsResponse

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 用户信息相关的接口
 */
interface UserApi{

    /**
     * The path begins with a slash, so Retrofit resolves it from the host root of the base URL and
     * drops any path on that base.
     */
    @GET("/api/sns/v1/user/followings")
    fun fetchFollowings(@Query("user_id") userId: String, @Query("cursor") cursor: String): Request<EdithBaseResponse<UserProfileFollowingsResponse>, UserProfileFollowingsResponse>

    @GET("/api/sns/v1/user/followers")
    fun fetchFollowers(@Query("user_id") userId: String, @Query("cursor") cursor: String): Request<EdithBaseResponse<UserProfileFollowersResponse>, UserProfileFollowersResponse>

}
