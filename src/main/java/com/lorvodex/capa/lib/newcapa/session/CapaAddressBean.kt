package com.lorvodex.capa.lib.newcapa.session

/**
 * The place a clip was recorded, from its file's location; 0, 0 when the file has none.
 */
class CapaAddressBean(var latitude: Float = 0f, var longitude: Float = 0f) {
    fun isVaild(): Boolean = latitude != 0f || longitude != 0f
}
