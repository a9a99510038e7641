package com.lorvodex.capa.v2.feature.videoedit.modules.cropV2.data

import android.graphics.Bitmap

/**
 * One clip in the crop panel's slice list: its frames as they load and whether it is the clip being
 * edited. Compared by identity, so the list finds each clip's own place.
 */
class SliceThumbBean(var isSelect: Boolean = false) {
    val thumbList: MutableList<Bitmap> = ArrayList()
}
