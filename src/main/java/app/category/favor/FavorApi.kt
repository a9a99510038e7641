/*
 * Declares the Retrofit endpoints on one favourites path: GET returns the user's category tabs,
 * and POST sends the chosen ids as a form field.
 */
package app.category.favor

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import app.category.favor.model.ChannelTab
import io.reactivex.Observable

interface FavorApi {

    @GET("/api/top/v1/user/favor")
    fun getFavorites(): Observable<List<ChannelTab>>

    @FormUrlEncoded
    @POST("/api/top/v1/user/favor")
    fun saveCategoryIds(@Field("category_ids") categoryIds: String): Observable<Any>
}
