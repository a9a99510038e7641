/*
 * Supplies a new Paint object on every invocation, as a function.
 */
package com.lorvodex.capa.v2.components.characters.view

import android.graphics.Paint

object PaintProvider : () -> Paint {
    override fun invoke(): Paint {
        return Paint()
    }
}
