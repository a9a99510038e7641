package skynet.error

/**
 * The raw HTTP answer behind a server error: status code and URL.
 */
class ErrorResponseInfo(val httpCode: Int, val url: String)
