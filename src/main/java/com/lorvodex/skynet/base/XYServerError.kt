package com.lorvodex.skynet.base

import java.io.IOException

/**
 * An error the server reported in its answer: a result code and a message.
 */
abstract class XYServerError : IOException() {
    abstract val errorCode: Int

    abstract val msg: String
}
