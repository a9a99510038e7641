package com.lorvodex.capa.lib.bean

import androidx.annotation.Keep

/**
 * The server's cover check of an uploaded file (FontService.getCoverDetect); no line reads its
 * fields yet.
 */
@Keep
class CoverDetectBean
