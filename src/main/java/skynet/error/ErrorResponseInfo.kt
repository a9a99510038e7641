package skynet.error

import okhttp3.Response

/**
 * The raw HTTP answer behind a server error: status code and URL.
 */
class ErrorResponseInfo(val httpCode: Int, val url: String) {

    constructor(response: Response) : this(response.code(), response.request().url().toString())
}
