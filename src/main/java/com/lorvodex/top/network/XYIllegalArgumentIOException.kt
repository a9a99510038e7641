package com.lorvodex.top.network

import java.io.IOException

/**
 * An IllegalArgumentException thrown inside OkHttp, as an IOException so the call fails normally.
 */
class XYIllegalArgumentIOException(message: String, cause: Throwable) : IOException(message, cause)
