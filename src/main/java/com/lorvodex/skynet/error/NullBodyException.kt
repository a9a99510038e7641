package com.lorvodex.skynet.error

import java.io.IOException

/**
 * A successful answer that carries no body, or no data where the caller needs it.
 */
class NullBodyException(message: String) : IOException(message)
