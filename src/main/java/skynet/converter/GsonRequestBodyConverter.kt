/*
 * Turns a value into a JSON request body. The Gson adapter writes it through a UTF-8 writer into
 * an in-memory buffer, and the buffer's bytes become the body.
 */
package skynet.converter

import app.network.converter.RetrofitConverter
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import java.io.OutputStreamWriter

/**
 * Writes a request body as JSON.
 */
internal class GsonRequestBodyConverter<T>(private val gson: Gson, private val adapter: TypeAdapter<T>) :
    RetrofitConverter<T, RequestBody> {

    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer = gson.newJsonWriter(OutputStreamWriter(buffer.outputStream(), Charsets.UTF_8))
        adapter.write(writer, value)
        // Closing flushes the writer's buffered characters, so without it the body could come out
        // short.
        writer.close()
        return RequestBody.create(MediaType.get("application/json; charset=UTF-8"), buffer.readByteString())
    }
}
