package com.lorvodex.top.network

import java.io.IOException

/**
 * An IllegalStateException thrown inside OkHttp, as an IOException so the call fails normally.
 */
class XYIllegalStateIOException(message: String, cause: Throwable) : IOException(message, cause)
