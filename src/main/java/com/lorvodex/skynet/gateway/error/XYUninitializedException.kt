package com.lorvodex.skynet.gateway.error

import java.io.IOException

/**
 * A request made before the network library was given its client.
 */
class XYUninitializedException(message: String) : IOException(message)
