/*
 * Exposes the user follower and following lists as Request2 objects that yield only the inner
 * payload of the server's EdithBaseResponse envelope. Each method takes the UserApi request and
 * uses mapTo to convert the raw Retrofit response. The conversion checks the HTTP status first,
 * then the envelope's success flag, then whether data is present. Any failure becomes a thrown
 * exception rather than a null result.
 */
package app.api.search

import app.gateway.ApiManager
import app.api.user.UserApi
import request.Request2
import app.net.skynet.response.ErrorResponseInfo
import com.lorvodex.net.gen.model.EdithBaseResponse
import com.lorvodex.net.gen.model.UserProfileFollowersResponse
import com.lorvodex.net.gen.model.UserProfileFollowingsResponse
import com.lorvodex.skynet.error.NullBodyException
import com.lorvodex.skynet.utils.ServerError
import retrofit2.HttpException
import retrofit2.Response

class UserFollowService {

    /**
     * Looked up through ApiManager.instance on every access, because this is a getter and not a
     * stored field.
     */
    private val userService get() = ApiManager.instance.getService(UserApi::class.java)

    @Suppress("NOTHING_TO_INLINE")
    private inline fun <T> unwrapBody(response: Response<T>): T {
        // A non-2xx status throws HttpException wrapping the response; a 2xx response with a null
        // body throws NullBodyException.
        if (response.isSuccessful) {
            return response.body()
                ?: throw NullBodyException("http response body is null")
        } else {
            throw HttpException(response)
        }
    }

    fun getFollowers(userId: String, cursor: String):
            Request2<EdithBaseResponse<UserProfileFollowersResponse>, UserProfileFollowersResponse> {
        return userService.fetchFollowers(userId, cursor)
            .mapTo {
                unwrapBody(it).also { response ->
                    if (!response.success) {
                        // A 2xx response whose envelope reports failure becomes a ServerError with
                        // the envelope's code and msg plus the raw response.
                        throw ServerError(
                            response.code,
                            response.msg, ErrorResponseInfo(it.raw())
                        )
                    }
                }.data ?: throw NullBodyException("data is null")
            }
    }

    fun getFollowings(userId: String, cursor: String):
            Request2<EdithBaseResponse<UserProfileFollowingsResponse>, UserProfileFollowingsResponse> {
        // Follows the same unwrap, success-check and data-check order as getFollowers.
        return userService.fetchFollowings(userId, cursor)
            .mapTo {
                unwrapBody(it).also { response ->
                    if (!response.success) {
                        throw ServerError(
                            response.code,
                            response.msg, app.net.skynet.response.ErrorResponseInfo(it.raw())
                        )
                    }
                }.data ?: throw NullBodyException("data is null")
            }
    }
}
