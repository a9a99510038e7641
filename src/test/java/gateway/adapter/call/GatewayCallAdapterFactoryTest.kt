/*
 * Drives the gateway call adapters through services built by RequestBuilder. An OkHttp interceptor
 * answers every request with the status and body last set by answer, and an error handler records
 * the failures handed to it with their config. The return type picks the adapter: Request2 hands
 * the raw response to a mapper, BodyAdapter reads a success/code envelope, and ResponseCallAdapter
 * reads a result-code envelope. The last test calls ApiManager's service before any client is set,
 * and there every return type fails as uninitialized.
 */
package gateway.adapter.call

import app.gateway.ApiManager
import app.network.error.ErrorConfig
import app.network.error.ErrorHandler
import app.network.gateway.adapter.BodyAdapter
import com.google.gson.JsonObject
import com.lorvodex.skynet.error.NullBodyException
import com.lorvodex.skynet.gateway.error.XYUninitializedException
import com.lorvodex.skynet.utils.ServerError
import gateway.adapter.response.ResponseCallAdapter
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import request.Request2
import retrofit2.HttpException
import retrofit2.http.GET
import skynet.annotation.NoParseArray
import skynet.http.common.HttpClient
import skynet.http.common.RequestBuilder
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GatewayCallAdapterFactoryTest {

    /**
     * A data class, so the assertions compare parsed bodies by their id.
     */
    data class Note(val id: String)

    internal interface GatewayApi {
        @NoParseArray
        @GET("/whole")
        fun whole(): Request2<JsonObject, String>

        @GET("/edith")
        fun edith(): BodyAdapter<Note>

        @GET("/jarvis")
        fun jarvis(): ResponseCallAdapter<Note>

        @GET("/rx")
        fun observable(): Observable<Note>

        @GET("/rx")
        fun single(): Single<Note>
    }

    /**
     * JUnit builds a new instance for each test, so this list starts empty and the counts asserted
     * at a test's end cover only that test.
     */
    private val handled = mutableListOf<Pair<Throwable, ErrorConfig>>()
    private var status = 200
    private var body = "{}"

    /** The gateway's services as the app's RequestBuilder makes them, its server answering status and body. */
    private fun api(): GatewayApi {
        // The interceptor never reaches the network. It builds each response from the status and
        // body fields as they are when the call runs, so calling answer() between calls changes
        // what the next call gets.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(status).message("answer")
                .body(ResponseBody.create(MediaType.get("application/json"), body)).build()
        }.build()
        return RequestBuilder()
            .baseUrl("http://gateway.test/")
            .httpClient(HttpClient(client))
            .errorHandler(object : ErrorHandler {
                override fun handle(error: Throwable, config: ErrorConfig) {
                    handled.add(error to config)
                }
            })
            .executor(Executor { it.run() })
            .build()
            .create(GatewayApi::class.java)
    }

    private fun answer(status: Int, body: String) {
        this.status = status
        this.body = body
    }

    /**
     * Waits for the observable to end and returns its one error. single() throws if there were
     * none or several, which fails the test.
     */
    private fun <T> failure(observable: Observable<T>): Throwable = observable.test().await().errors().single()

    @Test
    fun aRequestHandsTheWholeResponseToItsMapperAndItsFailuresToTheHandler() {
        answer(200, "{\"result\":0,\"data\":{\"id\":\"n1\"}}")
        val request = api().whole()
        // toObservable on a Request2 without mapTo must throw IllegalArgumentException. Reaching
        // the next line means it did not.
        try {
            request.toObservable()
            throw AssertionError("a request without a mapper must be refused")
        } catch (expected: IllegalArgumentException) {
        }
        val id = request.mapTo { it.body()!!.getAsJsonObject("data").get("id").asString }.toObservable().blockingFirst()
        assertEquals("n1", id)

        // The mapper's ServerError passes through unchanged. disableLog turns off logging only in
        // the config the handler receives, and reporting stays on.
        val error = failure(api().whole().mapTo { throw ServerError(-7, "mapped") }.disableLog().toObservable())
        assertEquals(-7, (error as ServerError).errorCode)
        assertEquals(error, handled.single().first)
        assertFalse(handled.single().second.logEnabled)
        assertTrue(handled.single().second.reportEnabled)
    }

    @Test
    fun aSuccessFlagEnvelopeGivesItsDataOrTheMatchingError() {
        answer(200, "{\"success\":true,\"code\":0,\"data\":{\"id\":\"n1\"}}")
        assertEquals(Note("n1"), api().edith().toObservable().blockingFirst())

        answer(200, "{\"success\":false,\"code\":-100,\"msg\":\"refused\"}")
        val refused = failure(api().edith().toObservable()) as ServerError
        assertEquals(-100, refused.errorCode)
        assertEquals("refused", refused.msg)

        // A false success with no code gives error code -1.
        answer(200, "{\"success\":false}")
        assertEquals(-1, (failure(api().edith().toObservable()) as ServerError).errorCode)

        // success true without data fails as NullBodyException, not as a null Note.
        answer(200, "{\"success\":true}")
        assertTrue(failure(api().edith().toObservable()) is NullBodyException)

        // A 502 status surfaces as HttpException carrying that code.
        answer(502, "{}")
        assertEquals(502, (failure(api().edith().toObservable()) as HttpException).code())

        // Each failure since the first answer reached the handler once, four in total: -100, -1,
        // the null body and the 502.
        assertEquals(4, handled.size)
    }

    @Test
    fun aResultCodeEnvelopeCountsZeroAndAboveAsSuccess() {
        // result 1 counts as success just as 0 does, so the data is returned.
        answer(200, "{\"result\":1,\"data\":{\"id\":\"n2\"}}")
        assertEquals(Note("n2"), api().jarvis().toObservable().blockingFirst())

        answer(200, "{\"result\":-2,\"msg\":\"expired\"}")
        val expired = failure(api().jarvis().toObservable()) as ServerError
        assertEquals(-2, expired.errorCode)
        assertEquals("expired", expired.msg)

        // A body with no result field is treated as a failure with code -1.
        answer(200, "{\"data\":{\"id\":\"n3\"}}")
        assertEquals(-1, (failure(api().jarvis().toObservable()) as ServerError).errorCode)

        answer(200, "{\"result\":0}")
        assertTrue(failure(api().jarvis().toObservable()) is NullBodyException)
        // Three handled failures: -2, the missing result and the null body.
        assertEquals(3, handled.size)
    }

    @Test
    fun beforeTheAppSetsItsClientEveryCallFailsAsUninitialized() {
        // The service is taken before the app sets its client. Each return type, including plain
        // Observable and Single, then fails with XYUninitializedException rather than throwing at
        // the call.
        val api = ApiManager.getService(GatewayApi::class.java)
        assertTrue(failure(api.whole().toObservable()) is XYUninitializedException)
        assertTrue(failure(api.edith().toObservable()) is XYUninitializedException)
        assertTrue(failure(api.jarvis().toObservable()) is XYUninitializedException)
        assertTrue(failure(api.observable()) is XYUninitializedException)
        assertTrue(api.single().test().await().errors().single() is XYUninitializedException)
    }
}
