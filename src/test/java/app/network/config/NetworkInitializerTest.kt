/*
 * Starts the real RedTopApplication against a StubServer whose address is stored under
 * "JarvisDevKey". It sets the device id, agrees to privacy and calls onPrivacyAgreed, in that
 * order, before any request. It then follows one request from refusal without an account, through
 * activating a visitor per device id, to success once that visitor's account info is set.
 */
package app.network.config

import account.login.api.AccountManager
import account.login.api.LoginApi
import android.provider.Settings
import app.gateway.ApiManager
import app.privacy.PrivacyHelper
import app.storage3.KeyValueStore
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lorvodex.skynet.utils.ServerError
import com.lorvodex.top.application.RedTopApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import redtop.stub.StubServer
import request.Request2
import retrofit2.http.GET
import skynet.annotation.NoParseArray

@RunWith(RobolectricTestRunner::class)
class NetworkInitializerTest {

    /**
     * A Retrofit service declared here for the favorites endpoint and built through ApiManager
     * like the app's own services.
     */
    interface FavorRequests {
        @NoParseArray
        @GET("/api/top/v1/user/favor")
        fun favorites(): Request2<JsonObject, JsonArray>
    }

    private val server = StubServer()

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Takes the "data" array out of the response body; a missing body throws at the !!.
     */
    private fun favorites() = ApiManager.getService(FavorRequests::class.java).favorites()
        .mapTo { it.body()!!.getAsJsonArray("data") }
        .toObservable()

    @Test
    fun theAppsClientCarriesTheCommonParametersToTheServerThroughTheGateway() {
        val app = RuntimeEnvironment.getApplication() as RedTopApplication
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PrivacyHelper.setPrivacyAgreed(app, true)
        app.onPrivacyAgreed()

        // no account yet, so no session goes with the request, and the server's refusal arrives
        // as its error
        val refused = favorites().test().await().errors().single() as ServerError
        // The server's refusal arrives as a ServerError carrying its code and message, not as a
        // successful empty result.
        assertEquals(-1, refused.errorCode)
        assertEquals("unknown session", refused.msg)

        // the device id goes with the activation's form: each device has its own visitor
        val loginApi = ServiceLocator.createService(LoginApi::class.java)
        val visitor = loginApi.activate().blockingFirst()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-2")
        assertNotEquals(visitor.session, loginApi.activate().blockingFirst().session)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // Going back to the first device id returns the first session, so the same device id gives
        // the same visitor.
        assertEquals(visitor.session, loginApi.activate().blockingFirst().session)

        // and the account's session with the requests that follow
        AccountManager.setAccountInfo(visitor)
        val categories = favorites().blockingFirst()
        assertTrue(categories.size() > 0)
        assertTrue(categories.all { it.asJsonObject.has("selected") })
    }
}
