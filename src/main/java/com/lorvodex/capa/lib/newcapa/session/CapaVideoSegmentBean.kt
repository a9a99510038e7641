package com.lorvodex.capa.lib.newcapa.session

/**
 * The clips a posted video is made of, one item per clip in play order; needSplit when a
 * how-to template made it.
 */
class CapaVideoSegmentBean {
    var count: Int = 0
    var needSplit: Boolean = false
    val items: MutableList<SegmentItemBean> = mutableListOf()
}
