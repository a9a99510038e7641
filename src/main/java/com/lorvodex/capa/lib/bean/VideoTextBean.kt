package com.lorvodex.capa.lib.bean

import androidx.annotation.Keep

/**
 * A video text font style from the server (FontService.getFontStyles, getFont).
 */
@Keep
class VideoTextBean(var id: String = "")
