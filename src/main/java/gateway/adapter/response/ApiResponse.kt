package gateway.adapter.response

import com.google.gson.annotations.SerializedName

/**
 * The envelope of an API answer: its result code (negative on failure), message and data. Any of
 * them may be missing from the answer.
 */
internal class ApiResponse<T>(
    @SerializedName("result") private val code: Int? = null,
    @SerializedName("msg") private val message: String? = null,
    @SerializedName("data") private val data: T? = null
) {
    fun code(): Int? = code

    fun message(): String? = message

    fun data(): T? = data
}
