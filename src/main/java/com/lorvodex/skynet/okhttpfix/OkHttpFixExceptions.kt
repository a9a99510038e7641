package com.lorvodex.skynet.okhttpfix

import java.io.IOException

/*
 * The runtime exceptions that OkHttp can throw inside a call, as IOExceptions, so that they end the
 * call as a failure instead of crashing the thread that runs it.
 */

/** OkHttp's TLS socket was gone ("ssl == null"). */
class XYSSLEqualsNullNpeIOException(message: String, cause: Throwable) : IOException(message, cause)

/** Any other NullPointerException. */
class XYUnknownNpeIOException(message: String, cause: Throwable) : IOException(message, cause)

/** The public suffix list (publicsuffixes.gz) could not be read. */
class XYPSRIllegalArgumentIOException(message: String, cause: Throwable) : IOException(message, cause)

/** Any other IllegalArgumentException. */
class XYUnknownIllegalArgumentIOException(message: String, cause: Throwable) : IOException(message, cause)

/** A port out of range. */
class XYPortInvalidIllegalStateIOException(message: String, cause: Throwable) : IOException(message, cause)

/** Any other IllegalStateException. */
class XYUnknownIllegalStateIOException(message: String, cause: Throwable) : IOException(message, cause)

/** Any other RuntimeException. */
class XYUnknownRuntimeIOException(message: String, cause: Throwable) : IOException(message, cause)
