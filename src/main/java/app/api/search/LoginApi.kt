/*
 * Wraps each login-related endpoint of LoginService in a call that unwraps the server envelope
 * into its data payload. Each method fetches the service from ApiManager, forwards its arguments
 * positionally and, in the map step, runs requireBody to turn a non-2xx HTTP reply or a missing
 * body into an exception. It then checks the envelope's own status and either returns data or
 * throws ServerError carrying the server code, message and raw HTTP response. No state is kept
 * between calls, so methods may be called in any order.
 */
package app.api.search

import app.api.user.LoginService
import app.gateway.ApiManager
import com.lorvodex.net.gen.model.EdithBaseResponse
import com.lorvodex.net.gen.model.JarvisBaseResponse
import com.lorvodex.net.gen.model.JarvisUserAuthorityRefreshSessionResult
import com.lorvodex.net.gen.model.LoginLoginResponse
import com.lorvodex.net.gen.model.LoginUserActivateResponse
import com.lorvodex.skynet.error.NullBodyException
import com.lorvodex.skynet.utils.ServerError
import skynet.error.ErrorResponseInfo

/**
 * Stateless facade; every method builds a fresh call through ApiManager, so an instance holds
 * nothing and can be shared.
 */
class LoginApi {

    // Returns the body of a successful HTTP response, otherwise throws.
    private fun <T> retrofit2.Response<T>.requireBody(): T {
        // Retrofit treats only status codes 200 to 299 as successful, so a 401 or 500 throws
        // HttpException here before any envelope parsing.
        if (!isSuccessful()) {
            throw retrofit2.HttpException(this)
        }
        // A 2xx reply can still carry no body, for example a 204, which is reported as
        // NullBodyException rather than returned as null.
        return body() ?: throw NullBodyException("http response body is null")
    }

    /**
     * Arguments are passed positionally, so their order must match LoginService.activateUser; here
     * gaid comes after mac, unlike the login methods, where gaid follows androidId or channel.
     */
    fun activateUser(
        idfa: String,
        idfv: String,
        androidId: String,
        channel: String,
        pasteboard: String,
        category: String,
        oaid: String,
        androidVersion: String,
        mac: String,
        gaid: String,
        attributionId: String,
        imeiEncrypted: String
    ) = ApiManager.getService(LoginService::class.java).activateUser(
        idfa, idfv, androidId, channel, pasteboard, category, oaid,
        androidVersion, mac, gaid, attributionId, imeiEncrypted
    ).map {
        val response = it.requireBody()
        // The envelope's success flag decides the outcome even after an HTTP 200, so a 200 with
        // success false still ends in ServerError.
        if (response.success) {
            // Success with null data counts as a failure too, so subscribers receive either a
            // non-null payload or an error, never null.
            response.data ?: throw NullBodyException("data is null")
        } else {
            // it.raw() is the underlying HTTP response, kept in ErrorResponseInfo so error
            // handlers can read request and status details next to the server code and msg.
            throw ServerError(response.code, response.msg, ErrorResponseInfo(it.raw()))
        }
    }


    /**
     * Same unwrap path as activateUser; the token comes first, and channel sits between androidId
     * and gaid in the forwarded list.
     */
    fun loginWithToken(
        token: String,
        idfa: String,
        idfv: String,
        androidId: String,
        channel: String,
        gaid: String,
        oaid: String,
        pasteboard: String,
        category: String,
        androidVersion: String,
        mac: String,
        attributionId: String,
        imeiEncrypted: String
    ) = ApiManager.getService(LoginService::class.java).loginWithToken(
        token,
        idfa, idfv, androidId, channel, gaid, oaid,
        pasteboard, category, androidVersion, mac, attributionId, imeiEncrypted
    ).map {
        val response = it.requireBody()
        if (response.success) {
            response.data ?: throw NullBodyException("data is null")
        } else {
            throw ServerError(response.code, response.msg, ErrorResponseInfo(it.raw()))
        }
    }

    /**
     * Unlike loginWithToken, this passes no channel; mobileToken, zone and phone lead, followed by
     * the shared device fields starting at idfa.
     */
    fun loginWithMobileToken(
        mobileToken: String,
        zone: String,
        phone: String,
        idfa: String,
        idfv: String,
        androidId: String,
        gaid: String,
        oaid: String,
        pasteboard: String,
        category: String,
        androidVersion: String,
        mac: String,
        attributionId: String,
        imeiEncrypted: String
    ) = ApiManager.getService(LoginService::class.java).loginWithMobileToken(
        mobileToken,
        zone,
        phone,
        idfa, idfv, androidId, gaid, oaid, pasteboard,
        category, androidVersion, mac, attributionId, imeiEncrypted
    ).map {
        val response = it.requireBody()
        if (response.success) {
            response.data ?: throw NullBodyException("data is null")
        } else {
            throw ServerError(response.code, response.msg, ErrorResponseInfo(it.raw()))
        }
    }

    /**
     * Shares loginWithToken's parameter list and order exactly but calls a different service
     * method, so the two must be kept aligned separately with their LoginService declarations.
     */
    fun loginWithTokenSession(
        token: String,
        idfa: String,
        idfv: String,
        androidId: String,
        channel: String,
        gaid: String,
        oaid: String,
        pasteboard: String,
        category: String,
        androidVersion: String,
        mac: String,
        attributionId: String,
        imeiEncrypted: String
    ) = ApiManager.getService(LoginService::class.java).loginWithTokenSession(
        token,
        idfa, idfv, androidId, channel, gaid, oaid,
        pasteboard, category, androidVersion, mac, attributionId, imeiEncrypted
    ).map {
        val response = it.requireBody()
        if (response.success) {
            response.data ?: throw NullBodyException("data is null")
        } else {
            throw ServerError(response.code, response.msg, ErrorResponseInfo(it.raw()))
        }
    }

    /**
     * userId and devicePassword lead; the remaining device fields follow in the same order as
     * loginWithMobileToken.
     */
    fun loginWithDevicePassword(
        userId: String,
        devicePassword: String,
        idfa: String,
        idfv: String,
        androidId: String,
        gaid: String,
        oaid: String,
        pasteboard: String,
        category: String,
        androidVersion: String,
        mac: String,
        attributionId: String,
        imeiEncrypted: String
    ) = ApiManager.getService(LoginService::class.java).loginWithDevicePassword(
        userId, devicePassword, idfa, idfv, androidId, gaid, oaid,
        pasteboard, category, androidVersion, mac, attributionId, imeiEncrypted
    ).map {
        val response = it.requireBody()
        if (response.success) {
            response.data ?: throw NullBodyException("data is null")
        } else {
            throw ServerError(response.code, response.msg, ErrorResponseInfo(it.raw()))
        }
    }

    /**
     * password comes before zone and phone, the reverse of the order a caller might expect from
     * the method name, and must match the service declaration.
     */
    fun loginWithPhonePassword(
        password: String,
        zone: String,
        phone: String,
        idfa: String,
        idfv: String,
        androidId: String,
        gaid: String,
        oaid: String,
        pasteboard: String,
        category: String,
        androidVersion: String,
        mac: String,
        attributionId: String,
        imeiEncrypted: String
    ) = ApiManager.getService(LoginService::class.java).loginWithPhonePassword(
        password,
        zone,
        phone,
        idfa, idfv, androidId, gaid, oaid, pasteboard,
        category, androidVersion, mac, attributionId, imeiEncrypted
    ).map {
        val response = it.requireBody()
        if (response.success) {
            response.data ?: throw NullBodyException("data is null")
        } else {
            throw ServerError(response.code, response.msg, ErrorResponseInfo(it.raw()))
        }
    }

    /**
     * type is forwarded as a plain String after nickname; its allowed values are decided by the
     * server, not checked here.
     */
    fun loginWithNickname(
        token: String,
        nickname: String,
        type: String,
        idfa: String,
        idfv: String,
        androidId: String,
        gaid: String,
        oaid: String,
        pasteboard: String,
        category: String,
        androidVersion: String,
        mac: String,
        attributionId: String,
        imeiEncrypted: String
    ) = ApiManager.getService(LoginService::class.java).loginWithNickname(
        token,
        nickname,
        type,
        idfa, idfv, androidId, gaid, oaid, pasteboard,
        category, androidVersion, mac, attributionId, imeiEncrypted
    ).map {
        val response = it.requireBody()
        if (response.success) {
            response.data ?: throw NullBodyException("data is null")
        } else {
            throw ServerError(response.code, response.msg, ErrorResponseInfo(it.raw()))
        }
    }

    /**
     * Differs from loginWithMobileToken only by channel, inserted between androidId and gaid.
     */
    fun loginWithMobileTokenChannel(
        mobileToken: String,
        zone: String,
        phone: String,
        idfa: String,
        idfv: String,
        androidId: String,
        channel: String,
        gaid: String,
        oaid: String,
        pasteboard: String,
        category: String,
        androidVersion: String,
        mac: String,
        attributionId: String,
        imeiEncrypted: String
    ) = ApiManager.getService(LoginService::class.java).loginWithMobileTokenChannel(
        mobileToken,
        zone,
        phone,
        idfa, idfv, androidId, channel, gaid, oaid, pasteboard,
        category, androidVersion, mac, attributionId, imeiEncrypted
    ).map {
        val response = it.requireBody()
        if (response.success) {
            response.data ?: throw NullBodyException("data is null")
        } else {
            throw ServerError(response.code, response.msg, ErrorResponseInfo(it.raw()))
        }
    }

    /**
     * gwAuth takes the slot that channel occupies in loginWithToken, right after androidId.
     */
    fun loginWithGwAuth(
        token: String,
        idfa: String,
        idfv: String,
        androidId: String,
        gwAuth: String,
        gaid: String,
        oaid: String,
        pasteboard: String,
        category: String,
        androidVersion: String,
        mac: String,
        attributionId: String,
        imeiEncrypted: String
    ) = ApiManager.getService(LoginService::class.java).loginWithGwAuth(
        token,
        idfa, idfv, androidId, gwAuth, gaid, oaid,
        pasteboard, category, androidVersion, mac, attributionId, imeiEncrypted
    ).map {
        val response = it.requireBody()
        if (response.success) {
            response.data ?: throw NullBodyException("data is null")
        } else {
            throw ServerError(response.code, response.msg, ErrorResponseInfo(it.raw()))
        }
    }

    /**
     * Carries the most leading arguments, five, before the shared device fields; lastLogin is sent
     * as a String, so any formatting is the caller's job.
     */
    fun loginWithOpenId(
        token: String,
        openid: String,
        code: String,
        type: String,
        lastLogin: String,
        idfa: String,
        idfv: String,
        androidId: String,
        gaid: String,
        oaid: String,
        pasteboard: String,
        category: String,
        androidVersion: String,
        mac: String,
        attributionId: String,
        imeiEncrypted: String
    ) = ApiManager.getService(LoginService::class.java).loginWithOpenId(
        token,
        openid,
        code,
        type,
        lastLogin,
        idfa, idfv, androidId, gaid, oaid, pasteboard,
        category, androidVersion, mac, attributionId, imeiEncrypted
    ).map {
        val response = it.requireBody()
        if (response.success) {
            response.data ?: throw NullBodyException("data is null")
        } else {
            throw ServerError(response.code, response.msg, ErrorResponseInfo(it.raw()))
        }
    }

    /**
     * The only method that takes no arguments and the only one that gets its service through
     * createService rather than getService.
     */
    fun refreshSession() = ApiManager.createService(LoginService::class.java)
        .refreshSession()
        .map {
            val response = it.requireBody()
            // This envelope has no success flag; a non-negative result means success, so result 0
            // returns data while result -1 falls to the else branch.
            if (response.result >= 0) {
                response.data ?: throw NullBodyException("data is null")
            } else {
                // The numeric result itself becomes the ServerError code, so for result -1 the
                // error carries code -1 with the server's msg.
                throw ServerError(response.result, response.msg, ErrorResponseInfo(it.raw()))
            }
        }
}
