/*
 * Checks how the factory's response converter chooses what part of an answer to parse. Each case
 * builds a converter for a type and optional method annotations and feeds it a raw body. The
 * factory's config, which holds a Gson and one server-error checker, is set before any converter
 * is asked for.
 */
package skynet.converter

import android.app.Application
import app.network.config.ServerErrorChecker
import app.network.converter.ConverterConfig
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.lorvodex.skynet.utils.ServerError
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import skynet.annotation.NoParseArray
import java.lang.reflect.Type

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GsonConverterFactoryTest {

    data class Note(val id: String)

    interface Marked {
        @NoParseArray
        fun whole()
    }

    private val retrofit = Retrofit.Builder().baseUrl("http://host.test/").build()
    private val factory = GsonConverterFactory().apply {
        setConfig(ConverterConfig(Gson(), listOf(ServerErrorChecker())))
    }

    private fun convert(type: Type, json: String, annotations: Array<Annotation> = emptyArray()): Any? =
        factory.responseBodyConverter(type, annotations, retrofit)!!.convert(ResponseBody.create(null, json))

    @Test
    fun anAnswerIsReadFromItsDataThenItsArrayThenWhole() {
        // An answer with a "data" field is read from "data", even when an "array" field is also
        // present.
        assertEquals(Note("d"), convert(Note::class.java, "{\"result\":0,\"data\":{\"id\":\"d\"},\"array\":[]}"))
        val notes = object : TypeToken<List<Note>>() {}.type
        // With no "data" field, a list type is read from "array".
        assertEquals(listOf(Note("a")), convert(notes, "{\"array\":[{\"id\":\"a\"}]}"))
        // With neither field, the whole body is the value.
        assertEquals(Note("w"), convert(Note::class.java, "{\"id\":\"w\"}"))

        // The annotations of a method marked @NoParseArray make the converter return the whole
        // object, "result" and "data" together, instead of "data" alone.
        val whole = convert(JsonObject::class.java, "{\"result\":0,\"data\":{\"id\":\"d\"}}",
            Marked::class.java.getMethod("whole").annotations) as JsonObject
        assertEquals(0, whole.get("result").asInt)
        assertEquals("d", whole.getAsJsonObject("data").get("id").asString)
    }

    @Test
    fun aNegativeResultIsTheServersErrorWhateverTheAnswerIsReadAs() {
        // A negative "result" raises ServerError carrying that code and the "msg" text, whether
        // the answer is read as a data class or as a String.
        for (type in listOf(Note::class.java, String::class.java)) {
            try {
                convert(type, "{\"result\":-3,\"msg\":\"gone\"}")
                fail("a negative result must fail")
            } catch (e: ServerError) {
                assertEquals(-3, e.errorCode)
                assertEquals("gone", e.msg)
            }
        }
        // Read as String, a body whose result is not negative comes back unchanged, and so does a
        // body that is not JSON at all.
        assertEquals("{\"result\":2}", convert(String::class.java, "{\"result\":2}"))
        assertEquals("plain text", convert(String::class.java, "plain text"))
    }
}
