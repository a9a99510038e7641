/*
 * Supplies thumbnail padding as DisplayUtils.dp2px(15f), recomputed on every call.
 */
package com.lorvodex.capa.lib.newcapa.videoedit.widget.timeline.thumb

import xy.utils.device.DisplayUtils

object ThumbPaddingSupplier : Function0<Int> {
    override fun invoke(): Int { return DisplayUtils.dp2px(15f) }
}
