package app.network.config

import account.login.api.LoginApi
import app.gateway.ApiManager
import app.network.error.ErrorConfig
import app.network.error.ErrorHandler
import app.storage3.KeyValueStore
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lorvodex.skynet.utils.ServerError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import redtop.stub.StubServer
import request.Request2
import retrofit2.http.GET
import skynet.annotation.NoParseArray

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkInitializerTest {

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

    private fun favorites() = ApiManager.getService(FavorRequests::class.java).favorites()
        .mapTo { it.body()!!.getAsJsonArray("data") }
        .toObservable()

    @Test
    fun theAppsClientCarriesTheCommonParametersToTheServerThroughTheGateway() {
        val app = RuntimeEnvironment.getApplication()
        KeyValueStore.init(app, true)
        KeyValueStore.getDefault().putString("JarvisDevKey", server.start(0))
        var session = ""
        var device = "device-1"
        val handled = mutableListOf<Throwable>()
        // as the app's start (NetworkInit) sets the client up
        NetworkInitializer.init(app, object : ApiProvider {
            override fun sessionId(): String = session

            override fun deviceId(): String = device

            override fun versionName(): String = "1.0"
        }, object : ErrorHandler {
            override fun handle(error: Throwable, config: ErrorConfig) {
                handled.add(error)
            }
        })

        // no session goes with the request yet, and the server's refusal arrives as its error
        val refused = favorites().test().await().errors().single() as ServerError
        assertEquals(-1, refused.errorCode)
        assertEquals("unknown session", refused.msg)
        assertSame(refused, handled.single())

        // the device id goes with the activation's form: each device has its own visitor
        val loginApi = ServiceLocator.createService(LoginApi::class.java)
        val visitor = loginApi.activate().blockingFirst()
        device = "device-2"
        assertNotEquals(visitor.session, loginApi.activate().blockingFirst().session)
        device = "device-1"
        assertEquals(visitor.session, loginApi.activate().blockingFirst().session)

        // and the visitor's session with the requests that follow
        session = visitor.session
        val categories = favorites().blockingFirst()
        assertTrue(categories.size() > 0)
        assertTrue(categories.all { it.asJsonObject.has("selected") })
    }
}
