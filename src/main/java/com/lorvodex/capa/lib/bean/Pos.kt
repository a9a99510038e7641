package com.lorvodex.capa.lib.bean

/**
 * Where a cover template's element sits, as fractions of the cover: its [x], [y] and width [w].
 */
@androidx.annotation.Keep
data class Pos(val x: Float, val y: Float, val w: Float)
