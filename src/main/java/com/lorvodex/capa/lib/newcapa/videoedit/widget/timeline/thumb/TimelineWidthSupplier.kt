/*
 * Supplies the screen width from DisplayUtils, read again on every call.
 */
package com.lorvodex.capa.lib.newcapa.videoedit.widget.timeline.thumb

import xy.utils.device.DisplayUtils

object TimelineWidthSupplier : Function0<Int> {
    override fun invoke(): Int { return DisplayUtils.getScreenWidth() }
}
