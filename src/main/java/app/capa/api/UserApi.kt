/*
 * Retrofit interface with three GET lookups, each returning a list of users, paged either by a
 * start value or by a page number.
 */
package app.capa.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import app.entities2.FollowUser
import app.entities2.UserInfo3

import io.reactivex.Observable

interface UserApi {

    @GET("/api/sns/v1/user/at/recent")
    fun getRecentUsers(@Query("oid") oid: String, @Query("start") start: String) :
            Observable<List<FollowUser>>

    /**
     * The userid path segment is filled from oid, while startId and mode go into the query string.
     */
    @GET("/api/sns/v2/user/{userid}/followings")
    fun getFollowings(
        @Path("userid") oid: String,
        @Query("start") startId: String,
        @Query("mode") mode: String
    ): Observable<List<UserInfo3>>

    @GET("/api/sns/v2/search/user/follow")
    fun searchFollowUsers(@Query("keyword") keyword: String, @Query("page") page: Int)
            : Observable<List<FollowUser>>

}
