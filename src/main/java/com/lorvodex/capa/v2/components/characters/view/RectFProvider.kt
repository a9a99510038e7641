/*
 * Supplies a new, empty RectF on every invocation, as a function.
 */
package com.lorvodex.capa.v2.components.characters.view

import android.graphics.RectF

object RectFProvider : () -> RectF {
    override fun invoke(): RectF {
        return RectF()
    }
}
