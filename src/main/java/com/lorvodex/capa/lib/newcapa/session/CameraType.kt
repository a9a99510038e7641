package com.lorvodex.capa.lib.newcapa.session

/**
 * The camera a clip was recorded with: 1 the rear camera, 2 the front one.
 */
data class CameraType(val type: Int)
